/*
 * Turns SDK and login result messages into UI updates for TemperatureDetectFragment. It overrides
 * only the temperature-config and login callbacks of NoOpMessageListener. Every failure callback
 * restores the switch to the static temperatureEnabled. It then passes a string resource id to
 * hideLoading so the dialog shows the reason. Every success callback dismisses the dialog with
 * hideLoading(0). A successful login continues with a fetch or a submit, depending on the
 * fragment's switchPressed flag.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Message;

import com.daltavia.sdk.TempAlarmConfig;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class TemperatureDetectHandler extends NoOpMessageListener {
    final TemperatureDetectFragment fragment;

    TemperatureDetectHandler(TemperatureDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetTemperatureAlarmConfigSuccess(Message message) {
        // The fetched config replaces the shared AppState copy, so a later submitConfig edits and
        // sends this object.
        this.fragment.hideLoading(0);
        AppState.alarmConfigs.tempAlarmConfig = (TempAlarmConfig) message.obj;
        if (AppState.alarmConfigs.tempAlarmConfig != null) {
            TemperatureDetectFragment.temperatureEnabled = AppState.alarmConfigs.tempAlarmConfig.isEnable;
            this.fragment.setSwitchState(TemperatureDetectFragment.temperatureEnabled);
        }
    }

    @Override
    public void onGetTemperatureAlarmConfigFail(Message message) {
        // The switch goes back to the last confirmed state before the failure text is shown.
        this.fragment.setSwitchState(TemperatureDetectFragment.temperatureEnabled);
        this.fragment.hideLoading(R.string.detection_get_config_fail);
    }

    @Override
    public void onSetTemperatureAlarmConfigSuccess(Message message) {
        this.fragment.hideLoading(0);
        if (AppState.alarmConfigs.tempAlarmConfig != null) {
            // The sent config becomes the new confirmed state, so later failures roll back to it.
            TemperatureDetectFragment.temperatureEnabled = AppState.alarmConfigs.tempAlarmConfig.isEnable;
            this.fragment.setSwitchState(AppState.alarmConfigs.tempAlarmConfig.isEnable);
        }
    }

    @Override
    public void onSetTemperatureAlarmConfigFail(Message message) {
        // Undoes the user's toggle, because the camera did not accept the change.
        this.fragment.setSwitchState(TemperatureDetectFragment.temperatureEnabled);
        this.fragment.hideLoading(R.string.detection_set_config_fail);
    }

    @Override
    public void onLoginSuccess(Message message) {
        // Picks up the operation that needed the login. A resume-time login fetches, and a
        // switch-triggered login submits.
        if (this.fragment.switchPressed == 0) {
            this.fragment.fetchDeviceInfo();
        } else {
            this.fragment.submitConfig();
        }

    }

    @Override
    public void onLoginUserOrPwdError(Message message) {
        // Each login failure logs the camera out, rolls back the switch and shows its own message.
        // The six handlers below differ only in the string id.
        CommonUtils.logoutCamera(AppState.currentCamera);
        this.fragment.setSwitchState(TemperatureDetectFragment.temperatureEnabled);
        this.fragment.hideLoading(R.string.s_err_userorpwd);
    }

    @Override
    public void onLoginExceedMaxUser(Message message) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        this.fragment.setSwitchState(TemperatureDetectFragment.temperatureEnabled);
        this.fragment.hideLoading(R.string.s_exceed_max_user);
    }

    @Override
    public void onLoginNoPermission(Message message) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        this.fragment.setSwitchState(TemperatureDetectFragment.temperatureEnabled);
        this.fragment.hideLoading(R.string.bdc_no_permission);
    }

    @Override
    public void onLoginOffline(Message message) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        this.fragment.setSwitchState(TemperatureDetectFragment.temperatureEnabled);
        this.fragment.hideLoading(R.string.s_camera_outline);
    }

    @Override
    public void onLoginRefused(Message message) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        this.fragment.setSwitchState(TemperatureDetectFragment.temperatureEnabled);
        this.fragment.hideLoading(R.string.s_err_login_refused);
    }

    @Override
    public void onLoginTimeout(Message message) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        this.fragment.setSwitchState(TemperatureDetectFragment.temperatureEnabled);
        this.fragment.hideLoading(R.string.s_login_timeout);
    }

    @Override
    public void onLoginFail(Message message) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        this.fragment.setSwitchState(TemperatureDetectFragment.temperatureEnabled);
        this.fragment.hideLoading(R.string.s_login_fail);
    }

}
