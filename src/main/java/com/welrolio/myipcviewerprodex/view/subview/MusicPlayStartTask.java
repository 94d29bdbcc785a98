package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class MusicPlayStartTask implements Runnable {
	
	final MyCameraDetailActivity activity;
	
	MusicPlayStartTask(MyCameraDetailActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		if (activity.currentMusic != null) {
			CommonUtils.postResult(FosSdkJNI.SetMusicPlayStart(activity.camera.getHandle(), 1500, activity.currentMusic),
					205, activity.currentMusic);
		}
	}
}
