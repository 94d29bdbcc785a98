package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class MusicPlayNextTask implements Runnable {
	
	final MyCameraDetailActivity activity;
	
	MusicPlayNextTask(MyCameraDetailActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		CommonUtils.postResult(FosSdkJNI.SetMusicPlayNext(activity.camera.getHandle(), 1500),
    			206, null);
	}

}
