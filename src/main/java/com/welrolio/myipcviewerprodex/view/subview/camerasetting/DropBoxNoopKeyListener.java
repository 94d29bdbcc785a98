/*
 * Dialog key listener tied to a DropBoxSettingFragment that consumes no key: onKey returns false,
 * so every key, Back included, gets the dialog's default handling.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DropBoxNoopKeyListener implements DialogInterface.OnKeyListener {
	final DropBoxSettingFragment owner;

	DropBoxNoopKeyListener(DropBoxSettingFragment fragment) {
		owner = fragment;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return false;
	}
}
