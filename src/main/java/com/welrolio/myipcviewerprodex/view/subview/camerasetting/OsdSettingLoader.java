/*
 * Worker task that reads the current camera's OSD setting into a new OSDSetting through the SDK,
 * then hands the SDK result, code 231 and the filled object to CommonUtils.postResult.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.OSDSetting;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class OsdSettingLoader implements Runnable {
    final OsdSettingFragment owner;

    OsdSettingLoader(OsdSettingFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        OSDSetting osdsetting = new OSDSetting();
        int result = FosSdkJNI.GetOSDSetting(AppState.currentCamera.getHandle(), 1500, osdsetting);
        CommonUtils.postResult(result, 231, osdsetting);
    }
}
