/*
 * Sends the requested HDR mode to the camera through the SDK and reports the return code,
 * what-code 234 and that same mode through the owner's sendHandlerMessage.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class SetHdrModeTask implements Runnable {
	private final int mode;
	final CameraSettingFragment owner;
	
	SetHdrModeTask(CameraSettingFragment owner, int mode){
		this.owner = owner;
		this.mode = mode;
	}
	
	@Override
	public void run() {
		int rt = FosSdkJNI.SetHDRMode(AppState.currentCamera.getHandle(), 1500, mode);
        owner.sendHandlerMessage(rt, 234, mode);
	}
}
