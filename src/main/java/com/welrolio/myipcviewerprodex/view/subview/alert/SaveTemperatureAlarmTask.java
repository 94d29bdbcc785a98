/*
 * Runnable that writes the shared temperature alarm config to the current camera and signals the
 * handler with empty message 100 when the SDK returns 0, and 101 on any other result.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Handler;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class SaveTemperatureAlarmTask implements Runnable {

    final Handler handler;

    SaveTemperatureAlarmTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        int result = FosSdkJNI.SetTemperatureAlarmConfig(AppState.currentCamera.getHandle(), 5000, AppState.alarmConfigs.tempAlarmConfig);
        if (result == 0) {
            handler.sendEmptyMessage(100);
        } else {
            handler.sendEmptyMessage(101);
        }
    }
}
