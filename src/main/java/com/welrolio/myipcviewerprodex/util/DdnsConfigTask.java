/*
 * Fetches the DDNS configuration of the camera given at construction on the pool thread. It posts
 * the SDK return code, type 173 and the filled DDNSConfig to the main handler.
 */
package com.welrolio.myipcviewerprodex.util;

import com.daltavia.sdk.DDNSConfig;
import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

/**
 * 获取DDNS参数配置信息
 */
class DdnsConfigTask implements Runnable {
    private final CameraInfo camera;

    DdnsConfigTask(final CameraInfo camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        DDNSConfig ddnsCfg = new DDNSConfig();
        int response = FosSdkJNI.GetDDNSConfig(camera.getHandle(), 1500, ddnsCfg);
        CommonUtils.postResult(response, 173, ddnsCfg);
    }
}
