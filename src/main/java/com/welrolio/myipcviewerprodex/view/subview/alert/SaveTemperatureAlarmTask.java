package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class SaveTemperatureAlarmTask implements Runnable {

    final AlarmComfortSetActivity activity;

    SaveTemperatureAlarmTask(AlarmComfortSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int iResult = FosSdkJNI.SetTemperatureAlarmConfig(AppState.currentCamera.getHandle(), 5000, AppState.alarmConfigs.tempAlarmConfig);
        if (iResult == 0) {
            activity.originalUnit = activity.isFahrenheit;
            activity.connectionCallback.sendEmptyMessage(100);
        } else {
            activity.connectionCallback.sendEmptyMessage(101);
        }
    }
}
