package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.extend.LoginThread;

class DeviceStateChecker implements Runnable {
    final OsdSettingFragment owner;

    DeviceStateChecker(OsdSettingFragment osdsettingfragment) {
        this.owner = osdsettingfragment;
    }

    @Override
    public void run() {
        Integer integer = new Integer(-1);
        int i = FosSdkJNI.CheckHandle(AppState.currentCamera.getHandle(), integer);
        LogUtil.logDebug(owner.tag, (new StringBuilder("OSD checkDeviceState  state--->")).append(i).toString());
        int j = 0;
        if ("".equals(AppState.currentCamera.getIp()))
            j = 1;
        if (i == 2) {
            AppState.currentCamera.setOnline(true);
            owner.submitOsdSetting();
        } else {
            (new LoginThread(AppState.currentCamera, j, owner.osdHandler)).start();
        }
    }
}
