package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

/** Thread executed to get the main video stream type of the camera. */
class GetMainVideoStreamTypeTask implements Runnable {
    final MyCameraDetailActivity activity;

    GetMainVideoStreamTypeTask(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // type starts at -1 and is posted with the SDK result code whatever the call returns.
        Integer type = new Integer(-1);
        int result = FosSdkJNI.GetMainVideoStreamType(activity.camera.getHandle(), 1500, type);
        CommonUtils.postResult(result, 48, type);
    }
}
