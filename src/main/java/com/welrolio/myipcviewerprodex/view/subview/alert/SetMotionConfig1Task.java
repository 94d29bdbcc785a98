/*
 * Background task that writes AppState.alarmConfigs.motionConfig1 to the current camera and
 * reports the outcome to the given handler.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Handler;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class SetMotionConfig1Task implements Runnable {

    final Handler handler;
    SetMotionConfig1Task(final Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {

            int ret = FosSdkJNI.SetMotionDetectConfig1(
                    AppState.currentCamera.getHandle(), 5000,
                    AppState.alarmConfigs.motionConfig1);

            // A return code of 0 sends 100 and any other code sends 101. The receiver reads the
            // shared config for details.
            if ((ret) == 0) {
                handler.sendEmptyMessage(100);
            } else {
                handler.sendEmptyMessage(101);
            }
    }
}
