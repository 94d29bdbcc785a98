package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;

/** Thread executed to flip the video. */
class SetFlipRunnable implements Runnable {
    private final int flipMode;
    final MyCameraDetailActivity activity;

    SetFlipRunnable(MyCameraDetailActivity activity, int flipMode) {
        this.activity = activity;
        this.flipMode = flipMode;
    }

    public void run() {
        int result = FosSdkJNI.FlipVideo(activity.camera.getHandle(), flipMode, 1500);
        activity.postVideoResult(result, 36, flipMode);
    }
}
