package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class PauseMusicRunnable implements Runnable {

	final MyCameraDetailActivity activity;
	
	PauseMusicRunnable(MyCameraDetailActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		CommonUtils.postResult(FosSdkJNI.SetMusicPlayStop(activity.camera.getHandle(), 1500),
    			207, null);
	}
}
