package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;

class StopTalkRunnable implements Runnable {
    final MyCameraDetailActivity activity;

    StopTalkRunnable(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FosSdkJNI.CloseTalk(activity.camera.getHandle(), 1000);
    }
}
