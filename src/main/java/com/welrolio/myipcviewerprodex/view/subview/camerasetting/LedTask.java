/*
 * Sends the requested LED state to the current camera through the SDK on a pooled thread and posts
 * the SDK's return code back to the fragment.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class LedTask implements Runnable {
    final CameraSettingFragment fragment;
    private final int enableValue;

    LedTask(CameraSettingFragment fragment, int enableValue) {
        this.fragment = fragment;
        this.enableValue = enableValue;
    }

    @Override
    public void run() {
        int result = FosSdkJNI.SetLedEnableState(AppState.currentCamera.getHandle(), 1500,
                enableValue);
        // The return code becomes msg.what, 226 becomes arg1 and the boxed enableValue (1 on, 0
        // off) becomes obj.
        fragment.sendHandlerMessage(result, 226, enableValue);
    }
}
