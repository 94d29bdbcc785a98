package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

import com.welrolio.myipcviewer.R;

class CameraInfoKeyListener implements OnKeyListener {

	final CameraInfoFragment activity;

	CameraInfoKeyListener(CameraInfoFragment activity) {
		this.activity = activity;
	}

	@SuppressLint("CommitTransaction")
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean flag = true;
		if (event.getAction() == KeyEvent.ACTION_UP
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			activity.replaceFromLeft(activity.getActivity().getSupportFragmentManager().beginTransaction(),R.id.ll_mycameradetailfragmentactivity,new CameraSettingFragment());
		}
		else{
			flag = false;
		}
		return flag;
	}
}
