package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

/** Thread executed to change the volume of the audio. */
class SetMusicVolumeRunnable implements Runnable {
    private final int volume;
    final MyCameraDetailActivity activity;

    SetMusicVolumeRunnable(MyCameraDetailActivity activity, int volume) {
        this.activity = activity;
        this.volume = volume;
    }

    public void run() {
        CommonUtils.postResult(
            FosSdkJNI.SetAudioVolume(this.activity.camera.getHandle(), 1500, this.volume),
            224,
            this.volume
        );
    }
}
