/*
 * Fetches the full product and capability record of AppState.currentCamera at run time. It posts
 * the return code, type 127 and the ProductAllInfo, the same kind of record the capability checks
 * in CommonUtils read.
 */
package com.welrolio.myipcviewerprodex.util;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.ProductAllInfo;
import com.welrolio.myipcviewerprodex.AppState;

/**
 * 异步请求摄像头返回参数信息
 */
class ProductInfoTask implements Runnable {
    @Override
    public void run() {
        // 获取设备的完整信息包括性能支持
        ProductAllInfo productAllInfo = new ProductAllInfo();
        int response = FosSdkJNI.GetProductAllInfo(AppState.currentCamera.getHandle(),
                1500, productAllInfo);
        CommonUtils.postResult(response, 127,
                productAllInfo);
    }
}
