package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

/** Thread executed to get the state of the night light. */
class GetNightLightStateRunnable implements Runnable {
    final MyCameraDetailActivity activity;

    GetNightLightStateRunnable(MyCameraDetailActivity activity){
        this.activity = activity;
    }

    public void run() {
        Integer state = new Integer(-1);
        CommonUtils.postResult(
            FosSdkJNI.GetNightLightState(activity.camera.getHandle(), 1500, state),
            225,
            state
        );
    }
}
