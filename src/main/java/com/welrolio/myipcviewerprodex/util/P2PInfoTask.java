/*
 * Fetches P2P info for the camera given at construction on the pool thread. It posts the return
 * code, type 186 and the filled P2PInfo to the main handler.
 */
package com.welrolio.myipcviewerprodex.util;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.P2PInfo;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

/**
 * 获取P2P云边信息
 */
class P2PInfoTask implements Runnable {
    private final CameraInfo camera;

    P2PInfoTask(final CameraInfo camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        P2PInfo p2pInfo = new P2PInfo();
        int response = FosSdkJNI.GetP2PInfo(camera.getHandle(), 1500, p2pInfo);
        CommonUtils.postResult(response, 186, p2pInfo);
    }
}
