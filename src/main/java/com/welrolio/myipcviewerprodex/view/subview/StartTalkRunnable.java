package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.common.LogUtil;

class StartTalkRunnable implements Runnable {
    final MyCameraDetailActivity activity;

    StartTalkRunnable(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogUtil.logDebug("MyCameraDetailActivity", "OpenTalk:" + FosSdkJNI.OpenTalk(activity.camera.getHandle(), 1500));
    }
}
