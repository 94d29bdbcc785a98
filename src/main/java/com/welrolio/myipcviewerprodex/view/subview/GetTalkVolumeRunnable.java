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
		Integer localInteger = Integer.valueOf(FosSdkJNI.GetAudioVolume(this.activity.camera.getHandle(), 1500, volume));
		CommonUtils.postResult(localInteger, 78, volume);
	}
}
