/*
 * Handles Back on the email sender screen's root view. On key release it closes the TLS popup if
 * one is open, and otherwise slides back to EmailSettingFragment.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.welrolio.myipcviewer.R;

class EmailSenderBackKeyListener implements View.OnKeyListener {
	
	final EmailSenderFragment owner;
	
	EmailSenderBackKeyListener(EmailSenderFragment fragment) {
		owner = fragment;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the release is acted on, so one press does not fire twice; the down event falls
		// through to return false.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if(owner.tlsPopup!=null&&owner.tlsPopup.isShowing()) {
					owner.dismissTlsPopup();
				} else {
					FragmentTransaction ft = owner.getActivity()
							.getSupportFragmentManager()
							.beginTransaction();
					owner.replaceFromLeft(ft,
							R.id.ll_mycameradetailfragmentactivity,
							new EmailSettingFragment());
				}
				// Back is consumed in both branches so the activity does not also handle it.
				return true;
			}
		}
		return false;
	}
}
