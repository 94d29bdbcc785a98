package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.text.TextUtils;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.StrData;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.device.CgiCommands;

class EmailSettingSaveTask implements Runnable {
	final EmailSettingFragment owner;

	EmailSettingSaveTask(EmailSettingFragment fragment) {
		owner = fragment;
	}

	@Override
	public void run() {
		if (AppState.smtpConfig != null) {
			boolean saved = false;
			String cmd = CgiCommands.setSmtpConfig(AppState.smtpConfig);
			if (!TextUtils.isEmpty(cmd)) {
				StrData result = new StrData();
				Integer len = -1;
				FosSdkJNI.CallCGIRaw(AppState.currentCamera.getHandle(), cmd, result, len, 1500);
				if (result.str != null && result.str.contains("<result>0</result>")) {
					saved = true;
				}
			}
			if (saved) {
				owner.sendMessage(0, 179, null);
			} else {
				owner.sendMessage(1, 179, null);
			}
		}
	}
}
