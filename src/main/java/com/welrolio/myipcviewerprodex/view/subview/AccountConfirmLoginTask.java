/*
 * Starts a login for the current camera using the account name and password typed on the confirm
 * screen. It stores the camera info with the new credentials on the activity and hands it, a
 * version flag and the activity's handler to a new LoginThread, which reports back through that
 * handler.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.extend.LoginThread;

class AccountConfirmLoginTask implements Runnable
{

    final MyCameraAccountConfirmActivity activity;

    AccountConfirmLoginTask(MyCameraAccountConfirmActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        // Version flag is 1 only when the current camera's UID is the empty string, otherwise 0.
        int ver = 0;
        if ("".equals(AppState.currentCamera.getUid()))
        {
            ver = 1;
        }

        // Both inputs are trimmed, so leading or trailing spaces never reach the login.
        String accountName = activity.accountNameInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString().trim();
        activity.cameraInfo = AppState.currentCamera.copy();
        activity.cameraInfo.setUsername(accountName);
        activity.cameraInfo.setPassword(password);
        new LoginThread(activity.cameraInfo, ver, activity.handler).start();
    }
}
