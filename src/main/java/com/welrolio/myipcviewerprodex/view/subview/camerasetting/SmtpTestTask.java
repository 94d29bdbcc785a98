/*
 * Pool-thread task that asks the camera to send a test mail using AppState.smtpConfig and posts
 * the SDK status with code 180. When no config is cached, nothing is posted.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class SmtpTestTask implements Runnable {
	
	final EmailSenderFragment owner;
	
	SmtpTestTask(EmailSenderFragment fragment) {
		owner = fragment;
	}
	
	@Override
	public void run() {
		if(AppState.smtpConfig!=null) {
			Integer result = new Integer(-1);
			int typeStatus = FosSdkJNI.SmtpTest(AppState.currentCamera.getHandle(), 1500, AppState.smtpConfig, result);
			owner.sendMessage(typeStatus, 180, null);
		}
	}
}
