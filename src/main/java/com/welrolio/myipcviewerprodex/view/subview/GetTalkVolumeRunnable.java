package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class GetTalkVolumeRunnable implements Runnable {
	GetTalkVolumeRunnable(MyCameraDetailActivity myCameraDetailActivity) {
		this.activity = myCameraDetailActivity;
	}
	final MyCameraDetailActivity activity;

	@Override
	public void run() {
		Integer volume = new Integer(-1);
		CommonUtils.postResult(FosSdkJNI.GetAudioVolume(this.activity.camera.getHandle(), 1500, volume), 78, volume);
	}
}
