package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.DevInfo;
import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.ProductAllInfo;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

/** Thread executed to refresh the product and device information of the camera. */
class RefreshDeviceInfoRunnable implements Runnable {
    final MyCameraDetailActivity activity;

    RefreshDeviceInfoRunnable(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProductAllInfo productAllInfo = new ProductAllInfo();
        CommonUtils.postResult(FosSdkJNI.GetProductAllInfo(activity.camera.getHandle(), 1500, productAllInfo), 127, productAllInfo);
        DevInfo devInfo = new DevInfo();
        CommonUtils.postResult(FosSdkJNI.GetDevInfo(activity.camera.getHandle(), 1500, devInfo), 126, devInfo);
    }
}
