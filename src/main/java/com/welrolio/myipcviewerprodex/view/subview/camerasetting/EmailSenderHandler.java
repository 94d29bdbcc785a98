/*
 * Turns the sender screen's results into the next step of its save-and-test flow. A fetched config
 * is stored in AppState and saved right away. A successful save marks configLoaded, refills the
 * form and runs any pending test, while a failed save puts back savedConfig. Login success goes on
 * to fetch, and each login failure logs the camera out and shows its own message in the progress
 * dialog.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Message;

import com.daltavia.sdk.SMTPConfig;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class EmailSenderHandler extends NoOpMessageListener {

	final EmailSenderFragment owner;

	EmailSenderHandler(EmailSenderFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onGetSmtpConfigSuccess(Message msg) {
		// The dialog is closed first because saveSettings opens it again with its own message.
		owner.hideProgress(0);
		AppState.smtpConfig = (SMTPConfig) msg.obj;
		owner.saveSettings();
	}

	@Override
	public void onGetSmtpConfigFailed(Message msg) {
		owner.hideProgress(R.string.alert_email_info_get_failed);
	}

	@Override
	public void onSetSmtpConfigSuccess(Message msg) {
		owner.hideProgress(0);
		owner.configLoaded = true;
		owner.fillFromConfig();
		// savedConfig is only needed until the outcome of the save is known.
		owner.savedConfig = null;
		if (owner.testPending) {
			owner.sendTestEmail();
		} else {
			ToastUtil.showToastText(owner.getActivity(), owner.getString(R.string.alert_email_sender_setting_success));
		}
	}

	@Override
	public void onSetSmtpConfigFailed(Message msg) {
		owner.hideProgress(R.string.alert_email_sender_setting_failed);
		// Puts back the reference taken in saveSettings and redisplays it; clearing configLoaded
		// makes the next Test save first.
		AppState.smtpConfig = owner.savedConfig;
		owner.fillFromConfig();
		owner.configLoaded = false;
	}

	@Override
	public void onSmtpTestSuccess(Message msg) {
		// testPending is cleared in both outcomes so that a later save does not run the test
		// again.
		owner.testPending = false;
		owner.hideProgress(0);
		ToastUtil.showToastResId(owner.getActivity(), R.string.email_test_succ);
	}

	@Override
	public void onSmtpTestFailed(Message msg) {
		owner.hideProgress(R.string.email_test_fail);
		owner.testPending = false;
	}

	@Override
	public void onLoginSuccess(Message msg) {
		owner.hideProgress(0);
		owner.fetchEmailInfo();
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
