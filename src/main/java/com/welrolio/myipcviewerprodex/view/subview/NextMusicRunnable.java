package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class NextMusicRunnable implements Runnable {
	
	final MyCameraDetailActivity activity;
	
	NextMusicRunnable(MyCameraDetailActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		CommonUtils.postResult(FosSdkJNI.SetMusicPlayNext(activity.camera.getHandle(), 1500),
    			206, null);
	}

}
