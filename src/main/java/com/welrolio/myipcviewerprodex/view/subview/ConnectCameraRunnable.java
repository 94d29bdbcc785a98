package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HandleState;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.extend.LoginThread;

class ConnectCameraRunnable implements Runnable {
	ConnectCameraRunnable(MyCameraDetailActivity myCameraDetailActivity) {
		this.activity = myCameraDetailActivity;
	}
	final MyCameraDetailActivity activity;

	@Override
	public void run() {
		Integer handleState = new Integer(-1);
		if (FosSdkJNI.CheckHandle(AppState.currentCamera.getHandle(), handleState) == HandleState.FOS_HANDLE_ONLINE) {
			this.activity.uiHandler.sendEmptyMessage(1723);
			return;
		}
		new LoginThread(this.activity.camera, 1, this.activity.uiHandler).start();
	}
}
