package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class PreviousMusicRunnable implements Runnable {
	
	final MyCameraDetailActivity activity;
	
	PreviousMusicRunnable(MyCameraDetailActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		CommonUtils.postResult(FosSdkJNI.SetMusicPlayPre(activity.camera.getHandle(), 1500),
    			208, null);
	}

}
