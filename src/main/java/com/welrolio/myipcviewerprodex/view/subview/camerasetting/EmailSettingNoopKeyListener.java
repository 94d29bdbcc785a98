package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.DialogInterface;
import android.view.KeyEvent;

class EmailSettingNoopKeyListener implements DialogInterface.OnKeyListener {
	final EmailSettingFragment owner;

	EmailSettingNoopKeyListener(EmailSettingFragment fragment) {
		owner = fragment;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return false;
	}
}
