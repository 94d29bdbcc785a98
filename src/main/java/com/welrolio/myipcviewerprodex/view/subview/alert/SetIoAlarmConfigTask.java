/*
 * Background task that pushes the shared IO alarm config to the current camera and reports the
 * result to the given handler.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Handler;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class SetIoAlarmConfigTask implements Runnable {

    final Handler handler;
    SetIoAlarmConfigTask(final Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {

            int ret = FosSdkJNI.SetIOAlarmConfig(
                    AppState.currentCamera.getHandle(),
                    AppState.alarmConfigs.ioAlarmConfig, 5000);
            // A return code of 0 sends 100 and any other code sends 101. No other data travels
            // with the message.
            if ((ret) == 0) {
                handler.sendEmptyMessage(100);
            } else {
                handler.sendEmptyMessage(101);
            }
    }
}
