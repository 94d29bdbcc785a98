package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class RecordPathSetTask implements Runnable {

    final AlertRecordStoreActivity activity;

    RecordPathSetTask(AlertRecordStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int sdkResult = FosSdkJNI.SetRecordPath(AppState.currentCamera.getHandle(), 5000, activity.selectedPathType, activity.selectedRecordPath);
        if (sdkResult == 0) {
            activity.pathCallback.sendEmptyMessage(10002);
        } else {
            activity.pathCallback.sendEmptyMessage(10003);
        }
    }
}
