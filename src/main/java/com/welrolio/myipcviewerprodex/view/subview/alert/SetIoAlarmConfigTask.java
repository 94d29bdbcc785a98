package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class SetIoAlarmConfigTask implements Runnable {

    final TriggerIntervalActivity activity;
    SetIoAlarmConfigTask(final TriggerIntervalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

            int ret = FosSdkJNI.SetIOAlarmConfig(
                    AppState.currentCamera.getHandle(),
                    AppState.alarmConfigs.ioAlarmConfig, 5000);
            if ((ret) == 0) {
                activity.helper.sendEmptyMessage(100);
            } else {
                activity.helper.sendEmptyMessage(101);
            }
    }
}
