/*
 * Worker job that reads the camera's infrared LED mode through the SDK and hands the result code
 * and the mode holder to the fragment as message 133.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class InfraLedConfigFetchTask implements Runnable {
    final NightVisionSettingFragment owner;

    InfraLedConfigFetchTask(NightVisionSettingFragment owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public void run() {
        Integer mode = new Integer(-1);
        this.owner.sendUiMessage(FosSdkJNI.GetInfraLedConfig(AppState.currentCamera.getHandle(), 1500, mode), 133, mode);
    }
}
