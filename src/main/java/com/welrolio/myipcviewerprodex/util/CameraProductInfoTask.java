/*
 * Runnable that asks the native SDK, by the camera's handle, for the camera's full product info in
 * one synchronous call. It then hands the result code and the filled info object to
 * CommonUtils.postResult.
 */
package com.welrolio.myipcviewerprodex.util;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.ProductAllInfo;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

class CameraProductInfoTask implements Runnable {

    private final CameraInfo camera;

    CameraProductInfoTask(CameraInfo camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        ProductAllInfo productAllInfo = new ProductAllInfo();

        int result = FosSdkJNI.GetProductAllInfo(
                camera.getHandle(),
                1500,
                productAllInfo);
        // 127 is the message flag for the product info result
        CommonUtils.postResult(
                result,
                127,
                productAllInfo);
    }

}
