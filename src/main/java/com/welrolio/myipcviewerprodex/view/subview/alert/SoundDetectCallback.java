/*
 * Receives the sound detection screen's SDK results through SoundDetectHandler and drives the
 * fragment. Successful config reads and writes sync the switch and record it in
 * SoundDetectFragment.lastState. Each failure puts the switch back to lastState and shows an error
 * text in the progress dialog. A successful login resumes what the user started, chosen by
 * fragment.switchPressed; each login failure also logs the camera out.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Message;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.model.AudioAlarmConfig;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class SoundDetectCallback extends NoOpMessageListener {

    final SoundDetectFragment fragment;

    SoundDetectCallback(SoundDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetAudioAlarmConfigSuccess(Message msg) {
        fragment.dismissProgress(0);
        AppState.alarmConfigs.audioAlarmConfig = (AudioAlarmConfig) msg.obj;
        if (AppState.alarmConfigs.audioAlarmConfig != null) {
            SoundDetectFragment.lastState = AppState.alarmConfigs.audioAlarmConfig.isEnable;
            fragment.updateSwitch(AppState.alarmConfigs.audioAlarmConfig.isEnable);
        }
    }

    @Override
    public void onGetAudioAlarmConfigFail(Message msg) {
        fragment.updateSwitch(SoundDetectFragment.lastState);
        fragment.dismissProgress(R.string.detection_get_config_fail);
    }

    @Override
    public void onSetAudioAlarmConfigSuccess(Message msg) {
        fragment.dismissProgress(0);
        if (AppState.alarmConfigs.audioAlarmConfig != null) {
            SoundDetectFragment.lastState = AppState.alarmConfigs.audioAlarmConfig.isEnable;
            fragment.updateSwitch(AppState.alarmConfigs.audioAlarmConfig.isEnable);
        }
    }

    @Override
    public void onSetAudioAlarmConfigFail(Message msg) {
        fragment.dismissProgress(fragment.resolveStatusText(true));
        fragment.updateSwitch(SoundDetectFragment.lastState);
    }

    @Override
    public void onLoginSuccess(Message msg) {
        if (fragment.switchPressed == 0) {
            fragment.fetchDeviceInfo();
        } else {
            fragment.saveConfig();
        }
    }

    @Override
    public void onLoginUserOrPwdError(Message msg) {
        // Every login failure below takes these same steps with its own error text: log out,
        // revert the switch, then show the text.
        CommonUtils.logoutCamera(AppState.currentCamera);
        fragment.updateSwitch(SoundDetectFragment.lastState);
        fragment.dismissProgress(R.string.s_err_userorpwd);
    }

    @Override
    public void onLoginExceedMaxUser(Message msg) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        fragment.updateSwitch(SoundDetectFragment.lastState);
        fragment.dismissProgress(R.string.s_exceed_max_user);
    }

    @Override
    public void onLoginNoPermission(Message msg) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        fragment.updateSwitch(SoundDetectFragment.lastState);
        fragment.dismissProgress(R.string.bdc_no_permission);
    }

    @Override
    public void onLoginOffline(Message msg) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        fragment.updateSwitch(SoundDetectFragment.lastState);
        fragment.dismissProgress(R.string.s_camera_outline);
    }

    @Override
    public void onLoginRefused(Message msg) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        fragment.updateSwitch(SoundDetectFragment.lastState);
        fragment.dismissProgress(R.string.s_err_login_refused);
    }

    @Override
    public void onLoginTimeout(Message msg) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        fragment.updateSwitch(SoundDetectFragment.lastState);
        fragment.dismissProgress(R.string.s_login_timeout);
    }

    @Override
    public void onLoginFail(Message msg) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        fragment.updateSwitch(SoundDetectFragment.lastState);
        fragment.dismissProgress(R.string.s_login_fail);
    }
}
