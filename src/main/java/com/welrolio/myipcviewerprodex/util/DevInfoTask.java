/*
 * Fetches basic device info for the camera given at construction and posts the return code, type
 * 126 and the filled DevInfo to the main handler. LocalDevInfoTask uses the same type 126, so arg1
 * alone does not tell the two answers apart.
 */
package com.welrolio.myipcviewerprodex.util;

import com.daltavia.sdk.DevInfo;
import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

/**
 * 请求设备信息
 */
class DevInfoTask implements Runnable {
    private final CameraInfo camera;

    DevInfoTask(final CameraInfo camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        // 获取设备的基本信息
        DevInfo devInfo = new DevInfo();
        int response = FosSdkJNI.GetDevInfo(camera.getHandle(), 1500,
                devInfo);
        CommonUtils.postResult(response, 126, devInfo);
    }
}
