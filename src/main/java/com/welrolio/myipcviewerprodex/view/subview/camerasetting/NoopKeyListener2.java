package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NoopKeyListener2 implements DialogInterface.OnKeyListener {
	final EmailSenderFragment owner;

	NoopKeyListener2(EmailSenderFragment fragment) {
		owner = fragment;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return false;
	}
}
