/*
 * Runnable that reads the motion detection config from the current camera into a fresh object and
 * hands the SDK result, code 85 and that object to the fragment, leaving the shared AppState
 * config untouched.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.MotionDetectConfig;
import com.welrolio.myipcviewerprodex.AppState;

class FetchMotionConfigTask implements Runnable {

    final MotionDetectFragment fragment;

    FetchMotionConfigTask(MotionDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MotionDetectConfig motionConfig = new MotionDetectConfig();
        int sdkResult = FosSdkJNI.GetMotionDetectConfig(AppState.currentCamera.getHandle(), 1500, motionConfig);
        fragment.sendMessage(sdkResult, 85, motionConfig);
    }
}
