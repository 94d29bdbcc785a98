package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;

class CloseTalkTask implements Runnable {
    final MyCameraDetailActivity activity;

    CloseTalkTask(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FosSdkJNI.CloseTalk(activity.playCamera.getHandle(), 1000);
    }
}
