package com.welrolio.myipcviewerprodex.util;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.ProductAllInfo;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

class ProductInfoTask2 implements Runnable {

    private final CameraInfo session;

    ProductInfoTask2(CameraInfo session) {
        this.session = session;
    }

    @Override
    public void run() {
        ProductAllInfo productAllInfo = new ProductAllInfo();

        int result = FosSdkJNI.GetProductAllInfo(
                session.getHandle(),
                1500,
                productAllInfo);
        // 127 is the message flag for the product info result
        CommonUtils.postResult(
                result,
                127,
                productAllInfo);
    }

}
