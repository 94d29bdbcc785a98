/*
 * Background task that reads the temperature alarm configuration from the current camera into a
 * fresh TempAlarmConfig.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.TempAlarmConfig;
import com.welrolio.myipcviewerprodex.AppState;

class FetchTempConfigTask implements Runnable {

    final TemperatureDetectFragment fragment;
    FetchTempConfigTask(final TemperatureDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TempAlarmConfig config = new TempAlarmConfig();
        int ret = FosSdkJNI.GetTemperatureAlarmConfig(AppState.currentCamera.getHandle(), 1500, config);
        // The SDK return code becomes the message's what, 156 goes in arg1, and the filled config
        // travels in obj.
        fragment.sendHandlerMessage(ret, 156, config);
    }
}
