/*
 * Runnable that reads the current camera's record path and posts it to the given handler. It sends
 * message 10000 carrying the RecordPath when the SDK returns 0, and an empty message 10001 on any
 * other result.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Handler;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.RecordPath;
import com.welrolio.myipcviewerprodex.AppState;

class FetchRecordPathTask implements Runnable {

    final Handler handler;

    FetchRecordPathTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        RecordPath recordPath = new RecordPath();
        int sdkResult = FosSdkJNI.GetRecordPath(AppState.currentCamera.getHandle(), 5000, recordPath);
        if (sdkResult == 0) {
            handler.sendMessage(handler.obtainMessage(10000, recordPath));
        } else {
            handler.sendEmptyMessage(10001);
        }
    }
}
