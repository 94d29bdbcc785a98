/*
 * Background check of the current camera's SDK handle that decides how the settings screen
 * continues. When the handle is online, it marks the camera online and then either applies the
 * switch configuration or, during the initial check, posts 1673 or 1672 to the owner's
 * messageHandler for an HDR support value of 0 or 1. When HDR support is still -1, or the handle
 * is not online, it waits 200 ms and starts a LoginThread that reports to the same handler.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HandleState;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.extend.LoginThread;

class CheckHandleTask implements Runnable {
	final CameraSettingFragment owner;
	
	CheckHandleTask(CameraSettingFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		 Integer userState = new Integer(-1);
         int state = FosSdkJNI.CheckHandle(AppState.currentCamera.getHandle(), userState);
         LogUtil.logDebug("CameraSetting", "state== " + state);
         // 2: the handle is online
         if(state == HandleState.FOS_HANDLE_ONLINE){
             AppState.currentCamera.setOnline(true);
             LogUtil.logDebug("CameraSetting", "设备在线");
             if (!owner.initialCheck) {
            	 owner.applySwitchConfig();
             } else {
                 // Support values other than 0, 1 and -1 post nothing and start no login.
                 if(AppState.currentCamera.getHdrSupport()==0){
                     LogUtil.logDebug("CameraSetting", "设备在线  不支持hdr");
                     owner.messageHandler.sendEmptyMessage(1673);
                 }else if(AppState.currentCamera.getHdrSupport()==1){
                     LogUtil.logDebug("CameraSetting", "设备在线  支持hdr");
                     owner.messageHandler.sendEmptyMessage(1672);
                 }else if(AppState.currentCamera.getHdrSupport()==-1){
                     LogUtil.logDebug("CameraSetting", "设备在线  hdr为 -1");
                     try {
							// The pause runs on this worker thread before the login is started.
							Thread.sleep(200);
						} catch (InterruptedException e) {
							e.printStackTrace();
						} 
                     new LoginThread(AppState.currentCamera, 1, owner.messageHandler).start();
                 }
         }
         }else{
        	 try {
						// The same 200 ms pause precedes the login when the handle is not online.
						Thread.sleep(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					} 
				new LoginThread(AppState.currentCamera, 1, owner.messageHandler).start();
          }
	}
}
