package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.MusicPlayStateInfo;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

/** Gets the music play state of the camera. */
class GetMusicStateRunnable implements Runnable {
    final MyCameraDetailActivity activity;

    GetMusicStateRunnable(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        MusicPlayStateInfo info = new MusicPlayStateInfo();
        CommonUtils.postResult(
            FosSdkJNI.GetMusicPlayState(activity.camera.getHandle(), 1500, info),
            204,
            info
        );
    }
}
