package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;

/** Thread executed to mirror the video. */
class SetMirrorRunnable implements Runnable {
    private final int mirrorMode;
    final MyCameraDetailActivity activity;

    SetMirrorRunnable(MyCameraDetailActivity activity, int mirrorMode) {
        this.activity = activity;
        this.mirrorMode = mirrorMode;
    }

    public void run() {
        int result = FosSdkJNI.MirrorVideo(activity.camera.getHandle(), mirrorMode, 1500);
        activity.postVideoResult(result, 35, mirrorMode);
    }
}
