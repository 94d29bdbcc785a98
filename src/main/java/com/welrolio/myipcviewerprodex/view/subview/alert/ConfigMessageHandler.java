/*
 * Turns SDK callback messages into updates of the humidity detection screen. Get and set results
 * refresh the shared humidity config and the static HumidityDetectFragment.lastState. Every
 * failure path uses lastState to put the switch back to its last confirmed state. A successful
 * login resumes the fragment's work as chosen by its switchPending flag, and each login failure
 * logs the camera out and shows its own message.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Message;

import com.daltavia.sdk.HumidityAlarmConfig;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class ConfigMessageHandler extends NoOpMessageListener {

	final HumidityDetectFragment fragment;

	ConfigMessageHandler(HumidityDetectFragment detectFragment) {
		fragment = detectFragment;
	}

	@Override
	public void onGetHumidityConfigSuccess(Message msg) {
		// 0 is passed on success and a string resource on failure, here and in the other
		// callbacks.
		fragment.updateLoading(0);
		AppState.alarmConfigs.humidityAlarmConfig = (HumidityAlarmConfig) msg.obj;
		// A null result still replaces the shared config, but lastState and the switch stay as
		// they were.
		if (AppState.alarmConfigs.humidityAlarmConfig != null) {
			HumidityDetectFragment.lastState = AppState.alarmConfigs.humidityAlarmConfig.isEnable;
			fragment.showDetection(HumidityDetectFragment.lastState);
		}
	}

	@Override
	public void onGetHumidityConfigFail(Message msg) {
		fragment.showDetection(HumidityDetectFragment.lastState);
		fragment.updateLoading(R.string.detection_get_config_fail);
	}

	@Override
	public void onSetHumidityConfigSuccess(Message msg) {
		fragment.updateLoading(0);
		// HumidityConfigSetter sends this shared config object, so after success its isEnable
		// becomes the new confirmed state.
		if (AppState.alarmConfigs.humidityAlarmConfig != null) {
			HumidityDetectFragment.lastState = AppState.alarmConfigs.humidityAlarmConfig.isEnable;
			fragment.showDetection(AppState.alarmConfigs.humidityAlarmConfig.isEnable);
		}
	}

	@Override
	public void onSetHumidityConfigFail(Message msg) {
		fragment.showDetection(HumidityDetectFragment.lastState);
		fragment.updateLoading(R.string.detection_set_config_fail);
	}

	@Override
	public void onLoginSuccess(Message msg) {
		// A switchPending of 0 leads to fetchDevInfo; any other value retries toggleDetection now
		// that login has succeeded.
		if (fragment.switchPending == 0) {
			fragment.fetchDevInfo();
		} else {
			fragment.toggleDetection();
		}
	}

	@Override
	public void onLoginUserOrPwdError(Message msg) { // invalid user or passwd
		// Every login failure below follows these same three steps, differing only in the message
		// shown.
		CommonUtils.logoutCamera(AppState.currentCamera);
		fragment.showDetection(HumidityDetectFragment.lastState);
		fragment.updateLoading(R.string.s_err_userorpwd);
	}

	@Override
	public void onLoginExceedMaxUser(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		fragment.showDetection(HumidityDetectFragment.lastState);
		fragment.updateLoading(R.string.s_exceed_max_user);
	}

	@Override
	public void onLoginNoPermission(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		fragment.showDetection(HumidityDetectFragment.lastState);
		fragment.updateLoading(R.string.bdc_no_permission);
	}

	@Override
	public void onLoginOffline(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		fragment.showDetection(HumidityDetectFragment.lastState);
		fragment.updateLoading(R.string.s_camera_outline);
	}

	@Override
	public void onLoginRefused(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		fragment.showDetection(HumidityDetectFragment.lastState);
		fragment.updateLoading(R.string.s_err_login_refused);
	}

	@Override
	public void onLoginTimeout(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		fragment.showDetection(HumidityDetectFragment.lastState);
		fragment.updateLoading(R.string.s_login_timeout);
	}

	@Override
	public void onLoginFail(Message msg) {
		CommonUtils.logoutCamera(AppState.currentCamera);
		fragment.showDetection(HumidityDetectFragment.lastState);
		fragment.updateLoading(R.string.s_login_fail);
	}
}
