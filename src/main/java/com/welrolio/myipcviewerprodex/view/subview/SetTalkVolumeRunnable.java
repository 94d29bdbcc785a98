package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class SetTalkVolumeRunnable implements Runnable {
    private final int volume;
    final MyCameraDetailActivity activity;

    SetTalkVolumeRunnable(MyCameraDetailActivity activity, int volume) {
        this.activity = activity;
        this.volume = volume;
    }

    public void run() {
        CommonUtils.postResult(FosSdkJNI.SetAudioVolume(activity.camera.getHandle(), 1500 , volume), 224, volume);
    }
}
