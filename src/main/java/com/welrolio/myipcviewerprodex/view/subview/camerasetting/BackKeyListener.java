/*
 * Key listener for the device settings screen. When the Back key is released, it replaces the
 * detail container with a new CameraSettingFragment that slides in from the left. Other keys, and
 * the key-down half of Back, are returned unconsumed.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

import com.welrolio.myipcviewer.R;

class BackKeyListener implements OnKeyListener {

	final DeviceSettingFragment fragment;

	BackKeyListener(DeviceSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean flag = true;
		// Acting only on ACTION_UP means one Back press replaces the fragment once, not twice.
		if (event.getAction() == KeyEvent.ACTION_UP
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			fragment.replaceFromLeft(fragment.getActivity().getSupportFragmentManager().beginTransaction(),R.id.ll_mycameradetailfragmentactivity,new CameraSettingFragment());
		}else{
			flag = false;
		}
		return flag;
	}
}
