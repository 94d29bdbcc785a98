/*
 * Background task that writes the shared temperature alarm config, already edited by submitConfig,
 * to the current camera.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class SubmitTempConfigTask implements Runnable {

    final TemperatureDetectFragment fragment;
    SubmitTempConfigTask(final TemperatureDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int ret = FosSdkJNI.SetTemperatureAlarmConfig(
                AppState.currentCamera.getHandle(),1500,
                AppState.alarmConfigs.tempAlarmConfig);
        // Same message shape as the fetch task, but with arg1 set to 157 and the shared config
        // object as obj.
        fragment.sendHandlerMessage(ret, 157, AppState.alarmConfigs.tempAlarmConfig);
    }
}
