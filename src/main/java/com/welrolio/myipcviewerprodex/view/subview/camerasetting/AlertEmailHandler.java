package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Message;

import com.daltavia.sdk.SMTPConfig;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class AlertEmailHandler extends NoOpMessageListener {

	final EmailReceiverFragment owner;

	AlertEmailHandler(EmailReceiverFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onGetSmtpConfigSuccess(Message msg) {
		owner.updateProgress(0);
		AppState.smtpConfig = (SMTPConfig) msg.obj;
		owner.saveReceivers();
	}

	@Override
	public void onGetSmtpConfigFailed(Message msg) {
		owner.updateProgress(R.string.alert_email_info_get_failed);
	}

	@Override
	public void onSetSmtpConfigSuccess(Message msg) {
		owner.updateProgress(0);
		ToastUtil.showToastResId(owner.getActivity(), R.string.alert_email_receiver_setting_success);
	}

	@Override
	public void onSetSmtpConfigFailed(Message msg) {
		AppState.smtpConfig.reciever = owner.originalReceiver;
		owner.updateProgress(R.string.alert_email_info_setting_failed);
	}

	@Override
	public void onLoginSuccess(Message msg) {
		owner.updateProgress(0);
		if (AppState.smtpConfig != null) {
			owner.saveReceivers();
		} else {
			owner.fetchEmailInfo();
		}
	}

	@Override
	public void onLoginUserOrPwdError(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.updateProgress(R.string.s_err_userorpwd);
	}

	@Override
	public void onLoginExceedMaxUser(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.updateProgress(R.string.s_exceed_max_user);
	}

	@Override
	public void onLoginNoPermission(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.updateProgress(R.string.bdc_no_permission);
	}

	@Override
	public void onLoginOffline(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.updateProgress(R.string.s_camera_outline);
	}

	@Override
	public void onLoginRefused(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.updateProgress(R.string.s_err_login_refused);
	}

	@Override
	public void onLoginTimeout(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.updateProgress(R.string.s_login_timeout);
	}

	@Override
	public void onLoginFail(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.updateProgress(R.string.s_login_fail);
	}
}
