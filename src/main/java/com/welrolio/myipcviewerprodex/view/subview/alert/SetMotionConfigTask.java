package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class SetMotionConfigTask implements Runnable {

    final TriggerIntervalActivity activity;
    SetMotionConfigTask(final TriggerIntervalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

            int ret = FosSdkJNI.SetMotionDetectConfig(
                    AppState.currentCamera.getHandle(), 5000,
                    AppState.alarmConfigs.motionConfig);

            if ((ret) == 0) {
                activity.helper.sendEmptyMessage(100);
            } else {
                activity.helper.sendEmptyMessage(101);
            }
    }
}
