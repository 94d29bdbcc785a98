/*
 * Disables the HDR switch; applySwitchConfig hands it to runOnUiThread before sending a new HDR
 * mode.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

class HdrSwitchDisableTask implements Runnable {
    final CameraSettingFragment fragment;

    HdrSwitchDisableTask(CameraSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hdrSwitch.setEnabled(false);
    }
}
