/*
 * Handles the results for the alert-switch screen. Fetched product info is stored on the current
 * camera and followed by a new config request. A fetched config is stored in AppState, sets
 * loadStage to 1 and redraws the switch; a failed save undoes toggleEnable's flip. Login success
 * resumes the step that was cut off, and login failures log the camera out and show a matching
 * message.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Message;

import com.daltavia.sdk.ProductAllInfo;
import com.daltavia.sdk.SMTPConfig;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class EmailSettingHandler extends NoOpMessageListener {

	final EmailSettingFragment owner;
	
	EmailSettingHandler(EmailSettingFragment fragment) {
		owner = fragment;
	}
	
	@Override
	public void onGetProductAllInfoSuccess(Message msg) {
		ProductAllInfo info = (ProductAllInfo)msg.obj;
		// A null payload is ignored and no request follows.
		if(info!=null) {
			AppState.currentCamera.setProductAllInfo(info);
			owner.requestSettings();
		}
	}
	
	@Override
	public void onGetProductAllInfoFail(Message msg) {
		owner.hideProgress(R.string.failed_get_device_info);
	}
	
	@Override
	public void onGetSmtpConfigSuccess(Message msg) {
		// Set before the redraw so that a later login resumes by toggling rather than fetching.
		owner.loadStage = 1;
		owner.hideProgress(0);
		AppState.smtpConfig = (SMTPConfig)msg.obj;
		owner.refreshState();
	}
	
	@Override
	public void onGetSmtpConfigFailed(Message msg) {
		owner.hideProgress(R.string.alert_email_info_get_failed);
	}

	@Override
	public void onSetSmtpConfigSuccess(Message msg) {
		owner.hideProgress(0);
		// Redraws from the isEnable value that toggleEnable wrote.
		owner.refreshState();
	}

	@Override
	public void onSetSmtpConfigFailed(Message msg) {
		owner.hideProgress(R.string.alert_email_info_setting_failed);
		// Reverses the optimistic flip made in toggleEnable, so the switch again shows the
		// device's state.
		owner.enabled = !owner.enabled;
		owner.enableSwitch.setChecked(owner.enabled);
	}

	@Override
	public void onLoginSuccess(Message msg) {
		owner.hideProgress(0);
		// For example, tapping the switch while offline after a successful fetch leaves loadStage
		// at 1, so the login ends in a toggle.
		if(owner.loadStage==0) {
			owner.requestSettings();
		} else {
			owner.toggleEnable();
		}
	}

	@Override
	public void onLoginUserOrPwdError(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.hideProgress(R.string.s_err_userorpwd);
	}

	@Override
	public void onLoginExceedMaxUser(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.hideProgress(R.string.s_exceed_max_user);
	}

	@Override
	public void onLoginNoPermission(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.hideProgress(R.string.bdc_no_permission);
	}

	@Override
	public void onLoginOffline(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.hideProgress(R.string.s_camera_outline);
	}

	@Override
	public void onLoginRefused(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.hideProgress(R.string.s_err_login_refused);
	}

	@Override
	public void onLoginTimeout(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.hideProgress(R.string.s_login_timeout);
	}

	@Override
	public void onLoginFail(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.hideProgress(R.string.s_login_fail);
	}
}
