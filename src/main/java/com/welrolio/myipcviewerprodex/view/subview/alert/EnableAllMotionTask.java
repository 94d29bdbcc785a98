/*
 * Runnable that turns on all three motion flags (general, motion alarm and PIR alarm) in the
 * shared config. It forces linkage bits 3 and 7, selects all areas, writes the config through the
 * SDK and reports the result to the fragment with code 86. Unlike the apply tasks, it does not
 * push a record path.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class EnableAllMotionTask implements Runnable {

    final MotionDetectFragment fragment;

    EnableAllMotionTask(MotionDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AppState.alarmConfigs.motionConfig.isEnable = 1;
        AppState.alarmConfigs.motionConfig.isMovAlarmEnable = 1;
        AppState.alarmConfigs.motionConfig.isPirAlarmEnable = 1;
        int linkage = AppState.alarmConfigs.motionConfig.linkage;
        // make sure linkage bits 3 and 7 are set
        if (CommonUtils.getBit(linkage, 3) == 0) {
            linkage += 8;
        }
        if (CommonUtils.getBit(linkage, 7) == 0) {
            linkage += 128;
        }
        AppState.alarmConfigs.motionConfig.linkage = linkage;
        AppState.alarmConfigs.motionConfig.areas = new int[]{1023, 1023, 1023, 1023, 1023, 1023, 1023, 1023, 1023, 1023};
        int sdkResult = FosSdkJNI.SetMotionDetectConfig(AppState.currentCamera.getHandle(), 1500, AppState.alarmConfigs.motionConfig);
        fragment.sendMessage(sdkResult, 86, AppState.alarmConfigs.motionConfig);
    }
}
