/*
 * Worker job that reads the infrared LED schedule into a fresh config object and sends the result
 * code, with that object, as message 135 to the fragment.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.ScheduleInfraledConfig;
import com.welrolio.myipcviewerprodex.AppState;

class ScheduleConfigFetchTask implements Runnable {
    final NightVisionSettingFragment owner;

    ScheduleConfigFetchTask(NightVisionSettingFragment owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public void run() {
        ScheduleInfraledConfig config = new ScheduleInfraledConfig();
        int result = FosSdkJNI.GetScheduleInfraLedConfig(AppState.currentCamera.getHandle(), 1500, config);
        this.owner.sendUiMessage(result, 135, config);
    }
}
