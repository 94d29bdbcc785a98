package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.util.CommonUtils;
import com.welrolio.myipcviewerprodex.common.LogUtil;

/**
 * Thread executed to open a video channel of the camera.
 */
class OpenVideoRunnable implements Runnable {
    private static final String TAG = "MyCameraDetailActivity";

    final MyCameraDetailActivity activity;

    OpenVideoRunnable(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        LogUtil.logInfo(TAG, "开始打开视频");
        int result = FosSdkJNI.OpenVideo(activity.camera.getHandle(), 0, 3000);
        LogUtil.logInfo(TAG, "打开视频结束 ， 打开结果： "+result);
        CommonUtils.postResult(result, 9, null);
    }
}
