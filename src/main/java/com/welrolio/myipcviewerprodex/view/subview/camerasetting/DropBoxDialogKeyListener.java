package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.welrolio.myipcviewerprodex.common.ToastUtil;

class DropBoxDialogKeyListener implements DialogInterface.OnKeyListener {
	final DropBoxSettingFragment owner;

	DropBoxDialogKeyListener(DropBoxSettingFragment fragment) {
		owner = fragment;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ToastUtil.showToastText(owner.getActivity().getApplicationContext(),
					owner.progressDialog.getMessage());
			return true;
		}
		return false;
	}
}
