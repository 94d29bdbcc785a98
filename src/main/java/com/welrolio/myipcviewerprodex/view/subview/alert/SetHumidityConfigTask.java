/*
 * Background task that pushes the shared humidity alarm config to the current camera and reports
 * success or failure to the given handler.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Handler;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class SetHumidityConfigTask implements Runnable {

    final Handler handler;
    SetHumidityConfigTask(final Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {

        int errCode = FosSdkJNI.SetHumidityAlarmConfig(AppState.currentCamera.getHandle(),1500,
                AppState.alarmConfigs.humidityAlarmConfig);
        // A return code of 0 sends 100 and anything else sends 101, the two codes
        // ComfortSetHandler and TriggerIntervalHandler handle.
        if (errCode == 0) {
            handler.sendEmptyMessage(100);
        } else {
            handler.sendEmptyMessage(101);
        }
    }
}
