package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class PlayMusicRunnable implements Runnable {
	
	final MyCameraDetailActivity activity;
	
	PlayMusicRunnable(MyCameraDetailActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		if (activity.musicState != null) {
			CommonUtils.postResult(FosSdkJNI.SetMusicPlayStart(activity.camera.getHandle(), 1500, activity.musicState),
					205, activity.musicState);
		}
	}
}
