package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.SMTPConfig;
import com.welrolio.myipcviewerprodex.AppState;

class EmailSettingFetchTask implements Runnable {

	final EmailSettingFragment owner;

	EmailSettingFetchTask(EmailSettingFragment fragment) {
		owner = fragment;
	}

	@Override
	public void run() {
		SMTPConfig config = new SMTPConfig();
		int status = FosSdkJNI.GetSMTPConfig(
				AppState.currentCamera.getHandle(), 1500, config);
		owner.sendMessage(status, 178, config);
	}
}
