/*
 * Saves the account name and password typed into the confirm activity for AppState.currentCamera
 * and reports back to the activity's handler: message 1808 when the database save succeeds, 1809
 * when it fails.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;

class AccountConfirmTask
  implements Runnable
{
  final MyCameraAccountConfirmActivity activity;
  
  AccountConfirmTask(MyCameraAccountConfirmActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    // Both inputs are trimmed, so leading and trailing spaces are neither stored nor applied to
    // the camera.
    String accountName = this.activity.accountNameInput.getText().toString().trim();
    String password = this.activity.passwordInput.getText().toString().trim();
    if (new DatabaseHelper(this.activity).saveCamera(AppState.currentCamera, accountName, password))
    {
      // The in-memory camera changes only after saveCamera returns true, so it stays in step with
      // what was stored.
      AppState.currentCamera.setUsername(accountName);
      AppState.currentCamera.setPassword(password);
      this.activity.handler.sendEmptyMessage(1808);
      LogUtil.logDebug("MyCameraAccountConfirmActivity", "修改设备信息到服务器成功");
      return;
    }
    this.activity.handler.sendEmptyMessage(1809);
  }
}
