package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class SetMotionConfig1Task implements Runnable {

    final TriggerIntervalActivity activity;
    SetMotionConfig1Task(final TriggerIntervalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

            int ret = FosSdkJNI.SetMotionDetectConfig1(
                    AppState.currentCamera.getHandle(), 5000,
                    AppState.alarmConfigs.motionConfig1);

            if ((ret) == 0) {
                activity.helper.sendEmptyMessage(100);
            } else {
                activity.helper.sendEmptyMessage(101);
            }
    }
}
