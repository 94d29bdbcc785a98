/*
 * Applies camera replies for the night-vision screen on the UI side, updating the fragment's mode,
 * schedule and progress state. A successful mode read leads to a schedule read. A successful set
 * to schedule mode also leads to one while the static sInitialized flag is still false. A
 * successful login resumes either a fetch or a save, depending on loginState. Every login failure
 * logs the camera out and redraws the switch and the schedule from the last stored values.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Message;

import com.daltavia.sdk.ScheduleInfraledConfig;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.model.CameraMode;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class InfraLedMessageHandler extends NoOpMessageListener {
    final NightVisionSettingFragment fragment;

    InfraLedMessageHandler(NightVisionSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetInfraLedConfigSuccess(Message msg) {
        // msg.obj is the Integer filled by the fetch task; it is stored first so the redraw, and
        // any later failure path, uses the camera's value.
        fragment.infraLedMode = (Integer) msg.obj;
        this.fragment.updateSwitchUi(this.fragment.infraLedMode);
        this.fragment.fetchScheduleConfig();
    }

    @Override
    public void onGetInfraLedConfigFail(Message msg) {
        // The switch is redrawn from the last known mode, so the UI shows the earlier state rather
        // than a half change.
        this.fragment.updateSwitchUi(this.fragment.infraLedMode);
        this.fragment.updateLoadingProgress(R.string.night_vision_setting_get_fail);
    }

    @Override
    public void onSetInfraLedConfigSuccess(Message msg) {
        this.fragment.updateLoadingProgress(0);
        // msg.obj holds the requested mode ordinal, so infraLedMode takes the new value only after
        // the camera confirms the set.
        this.fragment.infraLedMode = (Integer) msg.obj;
        this.fragment.updateSwitchUi(this.fragment.infraLedMode);
        // The schedule is fetched only until a schedule reply has set sInitialized; after that,
        // switching to schedule mode skips the fetch.
        if (this.fragment.infraLedMode == CameraMode.SCHEDULE.ordinal() && !NightVisionSettingFragment.sInitialized) {
            this.fragment.fetchScheduleConfig();
        }
    }

    @Override
    public void onSetInfraLedConfigFail(Message msg) {
        // The progress text comes from getStatusResId(true), and the switch falls back to
        // infraLedMode, which a failed set never overwrote.
        this.fragment.updateLoadingProgress(this.fragment.getStatusResId(true));
        this.fragment.updateSwitchUi(this.fragment.infraLedMode);
    }

    @Override
    public void onGetScheduleInfraLedConfigSuccess(Message msg) {
        this.fragment.updateLoadingProgress(0);
        this.fragment.currentConfig = (ScheduleInfraledConfig) msg.obj;
        // A null config leaves sInitialized false, so a later switch to schedule mode fetches
        // again.
        if (this.fragment.currentConfig != null) {
            NightVisionSettingFragment.sInitialized = true;
            this.fragment.showSchedule(this.fragment.currentConfig);
        }
    }

    @Override
    public void onGetScheduleInfraLedConfigFail(Message msg) {
        // The previous currentConfig is redrawn; it is still null if no read has succeeded yet.
        this.fragment.showSchedule(this.fragment.currentConfig);
        this.fragment.updateLoadingProgress(R.string.night_vision_setting_get_fail);
    }

    @Override
    public void onSetScheduleInfraLedConfigSuccess(Message msg) {
        this.fragment.updateLoadingProgress(0);
        // currentConfig is replaced by the object the save task sent, which holds the wheel values
        // that task copied in.
        this.fragment.currentConfig = (ScheduleInfraledConfig) msg.obj;
        if (this.fragment.currentConfig != null) {
            this.fragment.showSchedule(this.fragment.currentConfig);
            ToastUtil.showToastResId(this.fragment.getActivity(), R.string.s_set_all_read_suss);
        }
    }

    @Override
    public void onSetScheduleInfraLedConfigFail(Message msg) {
        this.fragment.updateLoadingProgress(R.string.s_set_all_read_fail);
        // The schedule reverts to originalConfig, if one exists, because the save task has already
        // written the edited times into currentConfig.
        if (this.fragment.originalConfig != null) {
            this.fragment.showSchedule(this.fragment.originalConfig);
        }
    }

    @Override
    public void onLoginSuccess(Message msg) {
        // With loginState 0 the mode fetch resumes; any other value resumes saveSettings instead.
        if (this.fragment.loginState == 0) {
            this.fragment.fetchInfraLedConfig();
        } else {
            this.fragment.saveSettings();
        }
    }

    @Override
    public void onLoginUserOrPwdError(Message msg) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        this.fragment.updateSwitchUi(this.fragment.infraLedMode);
        this.fragment.showSchedule(this.fragment.currentConfig);
        this.fragment.updateLoadingProgress(R.string.s_err_userorpwd);
    }

    @Override
    public void onLoginExceedMaxUser(Message msg) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        this.fragment.updateSwitchUi(this.fragment.infraLedMode);
        this.fragment.showSchedule(this.fragment.currentConfig);
        this.fragment.updateLoadingProgress(R.string.s_exceed_max_user);
    }

    @Override
    public void onLoginNoPermission(Message msg) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        this.fragment.showSchedule(this.fragment.currentConfig);
        this.fragment.updateSwitchUi(this.fragment.infraLedMode);
    }

    @Override
    public void onLoginOffline(Message msg) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        this.fragment.showSchedule(this.fragment.currentConfig);
        this.fragment.updateSwitchUi(this.fragment.infraLedMode);
    }

    @Override
    public void onLoginRefused(Message msg) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        this.fragment.showSchedule(this.fragment.currentConfig);
        this.fragment.updateSwitchUi(this.fragment.infraLedMode);
    }

    @Override
    public void onLoginTimeout(Message msg) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        this.fragment.updateSwitchUi(this.fragment.infraLedMode);
        this.fragment.showSchedule(this.fragment.currentConfig);
        this.fragment.updateLoadingProgress(R.string.s_login_timeout);
    }

    @Override
    public void onLoginFail(Message msg) {
        CommonUtils.logoutCamera(AppState.currentCamera);
        this.fragment.updateSwitchUi(this.fragment.infraLedMode);
        this.fragment.showSchedule(this.fragment.currentConfig);
        this.fragment.updateLoadingProgress(R.string.s_login_fail);
    }
}
