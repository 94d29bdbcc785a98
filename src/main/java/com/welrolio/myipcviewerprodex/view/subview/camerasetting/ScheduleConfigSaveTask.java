/*
 * Worker job that copies the four wheel-edited arrays into the fragment's currentConfig, writes
 * that config to the camera, and reports the result code and the config as message 136.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.ToastUtil;

class ScheduleConfigSaveTask implements Runnable {
    final NightVisionSettingFragment owner;

    ScheduleConfigSaveTask(NightVisionSettingFragment owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public void run() {
        int result;
        // The config and all four arrays must be non-null, or a failure toast is shown and nothing
        // is sent; arrays copied before a missing one stay in currentConfig.
        if (this.owner.currentConfig != null) {
            if (this.owner.startHours != null) {
                // clone gives the config its own arrays, so later wheel edits to the fragment's
                // arrays do not change the object that was sent.
                this.owner.currentConfig.startHour = this.owner.startHours.clone();
                if (this.owner.startMins != null) {
                    this.owner.currentConfig.startMin = this.owner.startMins.clone();
                    if (this.owner.endHours != null) {
                        this.owner.currentConfig.endHour = this.owner.endHours.clone();
                        if (this.owner.endMins != null) {
                            this.owner.currentConfig.endMin = this.owner.endMins.clone();
                            result = FosSdkJNI.SetScheduleInfraLedConfig(AppState.currentCamera.getHandle(), 1500, this.owner.currentConfig);
                            this.owner.sendUiMessage(result, 136, this.owner.currentConfig);
                            return;
                        }
                    }
                }
            }
            ToastUtil.showToastResId(this.owner.getActivity(), R.string.s_set_all_read_fail);
            return;
        }
        ToastUtil.showToastResId(this.owner.getActivity(), R.string.s_set_all_read_fail);
    }
}
