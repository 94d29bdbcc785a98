package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.common.LogUtil;

class OpenTalkTask implements Runnable {
    final MyCameraDetailActivity activity;

    OpenTalkTask(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogUtil.logDebug("MyCameraDetailActivity", "OpenTalk:" + FosSdkJNI.OpenTalk(activity.playCamera.getHandle(), 1500));
    }
}
