/*
 * Queries the camera's HDR mode through the SDK and passes the return code, what-code 233 and the
 * read mode to the owner's sendHandlerMessage.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class GetHdrModeTask implements Runnable {
	final CameraSettingFragment owner;
	
	GetHdrModeTask(CameraSettingFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		Integer info = new Integer(-1);
        int rt = FosSdkJNI.GetHDRMode(AppState.currentCamera.getHandle(), 1500, info);
        owner.sendHandlerMessage(rt, 233, info);
	}
}
