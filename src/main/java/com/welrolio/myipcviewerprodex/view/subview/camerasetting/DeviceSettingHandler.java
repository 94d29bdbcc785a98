/*
 * Main-thread Handler that reacts to the result codes posted after a device name or account change
 * made from a DeviceSettingFragment. The listed failure codes close the loading dialog and show a
 * warning toast. The success code copies the fragment's trimmed name, account and password fields
 * into AppState.currentCamera, closes the dialog and returns to CameraSettingFragment.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Handler;
import android.os.Message;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * Handles the results of changing the device name and account.
 */
class DeviceSettingHandler extends Handler {

	/**
	 * Held weakly so that queued messages do not keep a destroyed fragment alive; once the
	 * fragment is collected, handleMessage drops every message.
	 */
	private WeakReference fragmentRef;

	DeviceSettingHandler(DeviceSettingFragment fragment) {
		fragmentRef = new WeakReference(fragment);
	}

	public void handleMessage(Message msg) {
		DeviceSettingFragment fragment = (DeviceSettingFragment) fragmentRef
				.get();
		if (fragment == null) { // the fragment is gone
			return;
		}
		switch (msg.what) {

		case 1240:
		case 1244:
		case 1248:
		case 1256:
		case 1270: {
			fragment.dismissLoadingDialog();
			ToastUtil.showWarningToast(fragment.getActivity(),
					R.string.s_err_modified_device);
		}
			break;
		case 1305: {
			fragment.dismissLoadingDialog();
			ToastUtil.showWarningToast(fragment.getActivity(),
					R.string.s_device_not_exists);
		}
			break;
		case 1243: {
			if (fragment.editable) {
				// The fields are read when the result arrives, so the stored values are what the
				// edit boxes hold at that moment.
				String name = fragment.nameEdit.getText()
						.toString().trim();
				String account = fragment.accountEdit.getText()
						.toString().trim();
				String password = fragment.passwordEdit.getText()
						.toString().trim();

				AppState.currentCamera.setUsername(account);
				AppState.currentCamera.setPassword(password);
				AppState.currentCamera.setName(name);
				fragment.dismissLoadingDialog();
				fragment.replaceFromLeft(fragment.getActivity().getSupportFragmentManager().beginTransaction(),R.id.ll_mycameradetailfragmentactivity,new CameraSettingFragment());
			}
		}
			break;
		}
		super.handleMessage(msg);
	}
}
