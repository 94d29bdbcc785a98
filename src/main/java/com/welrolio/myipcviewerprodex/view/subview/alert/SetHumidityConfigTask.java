package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class SetHumidityConfigTask implements Runnable {

    final AlarmComfortSetActivity activity;
    SetHumidityConfigTask(final AlarmComfortSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        int errCode = FosSdkJNI.SetHumidityAlarmConfig(AppState.currentCamera.getHandle(),1500,
                AppState.alarmConfigs.humidityAlarmConfig);
        if (errCode == 0) {
            activity.connectionCallback.sendEmptyMessage(100);
        } else {
            activity.connectionCallback.sendEmptyMessage(101);
        }
    }
}
