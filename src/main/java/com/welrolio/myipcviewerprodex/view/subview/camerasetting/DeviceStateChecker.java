/*
 * Checks from a worker task whether the current camera's SDK handle is online. If it is, the
 * camera is marked online and the OSD fragment submits its settings. Otherwise a LoginThread is
 * started that reports to the fragment's osdHandler. AppState.currentCamera must be non-null,
 * because it is dereferenced first.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HandleState;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.extend.LoginThread;

class DeviceStateChecker implements Runnable {
    final OsdSettingFragment owner;

    DeviceStateChecker(OsdSettingFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        Integer userState = new Integer(-1);
        int state = FosSdkJNI.CheckHandle(AppState.currentCamera.getHandle(), userState);
        LogUtil.logDebug(owner.tag, (new StringBuilder("OSD checkDeviceState  state--->")).append(state).toString());
        int connType = 0;
        // An empty IP string selects connection type 1 for the login; any other value keeps 0.
        if ("".equals(AppState.currentCamera.getIp()))
            connType = 1;
        if (state == HandleState.FOS_HANDLE_ONLINE) {
            AppState.currentCamera.setOnline(true);
            owner.submitOsdSetting();
        } else {
            (new LoginThread(AppState.currentCamera, connType, owner.osdHandler)).start();
        }
    }
}
