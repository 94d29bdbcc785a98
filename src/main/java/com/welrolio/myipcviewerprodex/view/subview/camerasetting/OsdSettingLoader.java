package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.OSDSetting;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class OsdSettingLoader implements Runnable {
    final OsdSettingFragment owner;

    OsdSettingLoader(OsdSettingFragment osdsettingfragment) {
        this.owner = osdsettingfragment;
    }

    @Override
    public void run() {
        OSDSetting osdsetting = new OSDSetting();
        int i = FosSdkJNI.GetOSDSetting(AppState.currentCamera.getHandle(), 1500, osdsetting);
        CommonUtils.postResult(i, 231, osdsetting);
    }
}
