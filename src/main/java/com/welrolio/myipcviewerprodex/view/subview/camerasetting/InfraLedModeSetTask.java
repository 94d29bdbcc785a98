/*
 * Worker job that asks the camera, through the SDK, to switch its infrared LED to the given
 * CameraMode, and sends the result code and the requested ordinal as message 134; the handler
 * stores that ordinal as the mode on success.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.model.CameraMode;

class InfraLedModeSetTask implements Runnable {
    private final CameraMode mode;
    final NightVisionSettingFragment owner;

    InfraLedModeSetTask(NightVisionSettingFragment owner, CameraMode mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.sendUiMessage(FosSdkJNI.SetInfraLedConfig(AppState.currentCamera.getHandle(), 1500, this.mode.ordinal()), 134, Integer.valueOf(this.mode.ordinal()));
    }
}
