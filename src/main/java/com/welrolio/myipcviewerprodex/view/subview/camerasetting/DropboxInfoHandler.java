package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Message;

import com.daltavia.sdk.CloudConfig;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class DropboxInfoHandler extends NoOpMessageListener {

	final DropBoxSettingFragment owner;

	DropboxInfoHandler(DropBoxSettingFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onGetCloudConfigSuccess(Message msg) {
		owner.handleProgressResult(0);
		owner.state = 1;
		// msg.obj is null when the camera did not answer <result>0</result>
		owner.dropBoxEnabled = AppState.cloudConfig.isEnable == 1;
		owner.dropBoxSwitch.setChecked(owner.dropBoxEnabled);
		owner.updateDropBoxInfo(owner.dropBoxEnabled, (CloudConfig) msg.obj);
	}

	@Override
	public void onGetCloudConfigFail(Message msg) {
		owner.handleProgressResult(R.string.dropbox_info_get_failed);
	}

	@Override
	public void onSetCloudConfigSuccess(Message msg) {
		owner.hasAuthCode = false;
		owner.loadDropBoxInfo();
	}

	@Override
	public void onSetCloudConfigFail(Message msg) {
		if (!owner.hasAuthCode) {
			owner.dropBoxEnabled = !owner.dropBoxEnabled;
			owner.dropBoxSwitch.setChecked(owner.dropBoxEnabled);
			AppState.cloudConfig.isEnable = owner.dropBoxEnabled ? 1 : 0;
		}
		owner.handleProgressResult(R.string.dropbox_info_setting_failed);
	}

	@Override
	public void onLoginSuccess(Message msg) {
		if (owner.hasAuthCode) {
			owner.applyDropBoxSetting();
		} else {
			owner.loadDropBoxInfo();
		}
	}

	@Override
	public void onLoginUserOrPwdError(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.handleProgressResult(R.string.s_err_userorpwd);
	}

	@Override
	public void onLoginExceedMaxUser(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.handleProgressResult(R.string.s_exceed_max_user);
	}

	@Override
	public void onLoginNoPermission(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.handleProgressResult(R.string.bdc_no_permission);
	}

	@Override
	public void onLoginOffline(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.handleProgressResult(R.string.s_camera_outline);
	}

	@Override
	public void onLoginRefused(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.handleProgressResult(R.string.s_err_login_refused);
	}

	@Override
	public void onLoginTimeout(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.handleProgressResult(R.string.s_login_timeout);
	}

	@Override
	public void onLoginFail(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		owner.handleProgressResult(R.string.s_login_fail);
	}
}
