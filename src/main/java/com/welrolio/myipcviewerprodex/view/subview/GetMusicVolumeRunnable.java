package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

/** Thread executed to get the audio volume of the camera. */
class GetMusicVolumeRunnable implements Runnable {
    final MyCameraDetailActivity activity;

    GetMusicVolumeRunnable(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Integer volume = new Integer(-1);
        CommonUtils.postResult(
            FosSdkJNI.GetAudioVolume(activity.camera.getHandle(), 1500, volume),
            78,
            volume
        );
    }
}
