/*
 * Dialog key listener that consumes no key and leaves every key press to the dialog's default
 * handling.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NoopKeyListener implements DialogInterface.OnKeyListener {

	final HumidityDetectFragment fragment;

	NoopKeyListener(HumidityDetectFragment detectFragment) {
		fragment = detectFragment;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return false;
	}
}
