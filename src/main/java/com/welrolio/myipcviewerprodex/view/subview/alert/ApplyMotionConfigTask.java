/*
 * Runnable that sets the general and motion alarm enable flags of the motion detection config and
 * forces linkage bits 3 and 7 on. It also selects all ten areas, writes the config to the current
 * camera through the SDK, and pushes the fragment's record path value. It then reports the write
 * result to the fragment with code 86.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.RecordPath;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class ApplyMotionConfigTask implements Runnable {

    final MotionDetectFragment fragment;
    private final int enableFlag;

    ApplyMotionConfigTask(MotionDetectFragment fragment, int enableFlag) {
        this.fragment = fragment;
        this.enableFlag = enableFlag;
    }

    @Override
    public void run() {
        // The general enable and the motion alarm flag always take the same value here.
        AppState.alarmConfigs.motionConfig.isEnable = enableFlag;
        AppState.alarmConfigs.motionConfig.isMovAlarmEnable = enableFlag;
        int linkage = AppState.alarmConfigs.motionConfig.linkage;
        // make sure linkage bits 3 and 7 are set
        if ((linkage & 136) != 136) {
            if (CommonUtils.getBit(linkage, 3) == 0) {
                linkage += 8;
            }
            if (CommonUtils.getBit(linkage, 7) == 0) {
                linkage += 128;
            }
        }
        AppState.alarmConfigs.motionConfig.linkage = linkage;
        // Replaces the stored areas with ten entries of 1023, each having its low ten bits set, so
        // whatever areas the config held are discarded.
        AppState.alarmConfigs.motionConfig.areas = new int[]{1023, 1023, 1023, 1023, 1023, 1023, 1023, 1023, 1023, 1023};
        int sdkResult = FosSdkJNI.SetMotionDetectConfig(AppState.currentCamera.getHandle(), 1500, AppState.alarmConfigs.motionConfig);
        RecordPath tempRecordPath = new RecordPath();
        // fragment.recordPath must already be non-null; RecordPathHandler assigns it when a path
        // fetch succeeds.
        FosSdkJNI.SetRecordPath(AppState.currentCamera.getHandle(), 1500, fragment.recordPath.path, tempRecordPath);
        fragment.sendMessage(sdkResult, 86, AppState.alarmConfigs.motionConfig);
    }
}
