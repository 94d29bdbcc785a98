package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.RecordPath;
import com.welrolio.myipcviewerprodex.AppState;

class FetchRecordPathTask implements Runnable {

    final MotionDetectFragment fragment;

    FetchRecordPathTask(MotionDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        RecordPath recordPath = new RecordPath();
        int sdkResult = FosSdkJNI.GetRecordPath(AppState.currentCamera.getHandle(), 5000, recordPath);
        if (sdkResult == 0) {
            fragment.recordPath = recordPath;
            fragment.handler.sendEmptyMessage(10000);
        } else {
            fragment.handler.sendEmptyMessage(10001);
        }
    }
}
