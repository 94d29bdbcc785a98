/*
 * Worker task that builds an OSDSetting from the OSD fragment's three toggles, writes it to the
 * current camera, and posts the SDK result with code 232 and the object it sent.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.OSDSetting;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class OsdSettingSaver implements Runnable {
    final OsdSettingFragment owner;

    OsdSettingSaver(OsdSettingFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        OSDSetting osdsetting = new OSDSetting();
        // Each checked toggle maps to 1 and each unchecked one to 0; fields not set here keep
        // their OSDSetting defaults.
        osdsetting.isEnableTimeStamp = owner.timeToggle.isChecked() ? 1 : 0;
        osdsetting.isEnableDevName = owner.deviceNameToggle.isChecked() ? 1 : 0;
        osdsetting.isEnableTempAndHumid = owner.tempeHumiToggle.isChecked() ? 1 : 0;
        int result = FosSdkJNI.SetOSDSetting(AppState.currentCamera.getHandle(), osdsetting, 1500);
        CommonUtils.postResult(result, 232, osdsetting);
    }
}
