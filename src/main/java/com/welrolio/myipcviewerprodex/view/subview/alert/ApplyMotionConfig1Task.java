/*
 * Runnable that turns the first-variant motion detection config on or off and forces linkage bits
 * 3 and 7 on. It writes that config to the current camera through the SDK, then pushes the
 * fragment's record path value. Finally it passes the config write result, code 236 and the config
 * to the fragment.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.RecordPath;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class ApplyMotionConfig1Task implements Runnable {

    final MotionDetectFragment fragment;
    private final int enableFlag;

    ApplyMotionConfig1Task(MotionDetectFragment fragment, int enableFlag) {
        this.fragment = fragment;
        this.enableFlag = enableFlag;
    }

    @Override
    public void run() {
        // The shared AppState config is edited in place, so the new flag stays there even when the
        // SDK write below fails.
        AppState.alarmConfigs.motionConfig1.isEnable = enableFlag;
        int linkage = AppState.alarmConfigs.motionConfig1.linkage;
        // make sure linkage bits 3 and 7 are set
        if ((linkage & 136) != 136) {
            if (CommonUtils.getBit(linkage, 3) == 0) {
                linkage += 8;
            }
            if (CommonUtils.getBit(linkage, 7) == 0) {
                linkage += 128;
            }
        }
        AppState.alarmConfigs.motionConfig1.linkage = linkage;
        int sdkResult = FosSdkJNI.SetMotionDetectConfig1(AppState.currentCamera.getHandle(), 1500, AppState.alarmConfigs.motionConfig1);
        RecordPath tempRecordPath = new RecordPath();
        // Reads fragment.recordPath, which RecordPathHandler fills after a successful path fetch,
        // so it must be set before this task runs.
        FosSdkJNI.SetRecordPath(AppState.currentCamera.getHandle(), 1500, fragment.recordPath.path, tempRecordPath);
        fragment.sendMessage(sdkResult, 236, AppState.alarmConfigs.motionConfig1);
    }
}
