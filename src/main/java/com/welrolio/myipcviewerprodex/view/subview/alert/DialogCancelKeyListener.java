/*
 * Stops the back key from closing the humidity loading dialog and shows the dialog's message as a
 * toast instead.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.welrolio.myipcviewerprodex.common.ToastUtil;

class DialogCancelKeyListener implements DialogInterface.OnKeyListener {

	final HumidityDetectFragment fragment;

	DialogCancelKeyListener(HumidityDetectFragment detectFragment) {
		fragment = detectFragment;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Both the down and the up event of back reach here, and each one shows the toast and is
		// consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ToastUtil.showToastText(fragment.getActivity().getApplicationContext(), fragment.loadingDialog.getMessage());
			return true;
		}
		return false;
	}
}
