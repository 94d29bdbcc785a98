package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

/** Thread executed to get the LED enable state of the camera. */
class GetLedStateRunnable implements Runnable {
    final MyCameraDetailActivity activity;

    GetLedStateRunnable(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Integer state = new Integer(-1);
        CommonUtils.postResult(FosSdkJNI.GetLedEnableState(activity.camera.getHandle(), 1500, state), 227, state);
    }
}
