/*
 * Fetches basic device info like DevInfoTask but always targets AppState.currentCamera as it is at
 * run time. It posts type 126 with the return code and the DevInfo.
 */
package com.welrolio.myipcviewerprodex.util;

import com.daltavia.sdk.DevInfo;
import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

/**
 * 请求本地设备信息
 */
class LocalDevInfoTask implements Runnable {
    @Override
    public void run() {
        // 获取设备的基本信息
        DevInfo devInfo = new DevInfo();
        int response = FosSdkJNI.GetDevInfo(AppState.currentCamera.getHandle(),
                1500, devInfo);
        CommonUtils.postResult(response, 126, devInfo);
    }
}
