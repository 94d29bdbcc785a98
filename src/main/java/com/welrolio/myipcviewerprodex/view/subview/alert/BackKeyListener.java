/*
 * Handles the back key on the humidity detection screen by replacing that screen with the alarm
 * settings fragment.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.view.KeyEvent;
import android.view.View;

import com.welrolio.myipcviewer.R;

class BackKeyListener implements View.OnKeyListener {

	final HumidityDetectFragment fragment;

	BackKeyListener(HumidityDetectFragment detectFragment) {
		fragment = detectFragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only key-up of back acts, so one press swaps fragments once; other events return false
		// and get default handling.
		if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) return false;
		fragment.replaceFromLeft(fragment.getActivity().getSupportFragmentManager().beginTransaction(), R.id.ll_mycameradetailfragmentactivity, new AlarmSettingFragment());
		return true;
	}
}
