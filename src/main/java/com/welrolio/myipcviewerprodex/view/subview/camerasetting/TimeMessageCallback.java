/*
 * Turns the time screen's SDK and login results into updates of the owning TimeSettingFragment.
 * Each handler closes the wait dialog, updates the time text or the sync button, and most show a
 * toast. A successful login calls fetchTime, which submits a read or a write depending on the
 * fragment's mode, and the outcome of that work is handled by the get and set methods here. Only a
 * successful read re-enables the sync button; a failed read or any login failure disables it.
 * Listener methods not overridden keep NoOpMessageListener's behaviour.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Message;

import com.daltavia.sdk.DevSystemTime;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;

class TimeMessageCallback extends NoOpMessageListener {
    final TimeSettingFragment owner;

    TimeMessageCallback(TimeSettingFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onSetSystemTimeSuccess(Message message) {
        LogUtil.logInfo("TimeSetting", " 同步时间成功->");
        owner.dismissWaitDialog();
        DevSystemTime devSystemTime = (DevSystemTime) message.obj;
        owner.showTime(devSystemTime);
        ToastUtil.showToastResId(owner.getActivity(), R.string.fs_sync_time_to_cam_succ);
    }

    @Override
    public void onSetSystemTimeFail(Message message) {
        // A failed write leaves the time text and the sync button unchanged, so the button stays
        // usable.
        LogUtil.logInfo("TimeSetting", " 同步时间失败->");
        owner.dismissWaitDialog();
        ToastUtil.showWarningToast(owner.getActivity(), R.string.fs_sync_time_to_cam_fail);
    }

    @Override
    public void onGetSystemTimeSuccess(Message message) {
        LogUtil.logInfo("TimeSetting", " 获取到摄像机时间->");
        // A successful read makes the sync button usable again, undoing any earlier failure that
        // disabled it.
        owner.syncButton.setEnabled(true);
        owner.syncButton.setBackgroundResource(R.drawable.a_sel_btn_commit);
        owner.dismissWaitDialog();
        owner.cameraTime = (DevSystemTime) message.obj;
        owner.showTime(owner.cameraTime);
		
        // Copying the camera's format, DST and NTP fields into the fragment means a later
        // buildPhoneTime sends them back unchanged, with only the clock taken from the phone.
        // Until a read succeeds, the fragment's default values are sent instead.
        owner.dateFormat = owner.cameraTime.dateFormat;
        owner.dst = owner.cameraTime.dst;
        owner.isDst = owner.cameraTime.isDst;
        owner.timeFormat = owner.cameraTime.timeFormat;
        owner.ntpServer=owner.cameraTime.ntpServer;
        LogUtil.logDebug("TimeSetting", (new StringBuilder("获取到摄像机时间   ")).append("\nyear: ").append(owner.cameraTime.year).append(" \nmon: ").append(owner.cameraTime.mon).append(" \nday: ").append(owner.cameraTime.day).append(" \nhour: ").append(owner.cameraTime.hour).append(" \nminute: ").append(owner.cameraTime.minute).append(" \nsec: ").append(owner.cameraTime.sec).append(" \ndateFormat: ").append(owner.cameraTime.dateFormat).append(" \ndst: ").append(owner.cameraTime.dst).append(" \nisDst: ").append(owner.cameraTime.isDst).append(" \ntimeFormat: ").append(owner.cameraTime.timeFormat).append(" \ntimeSource: ").append(owner.cameraTime.timeSource).append(" \ntimezone:").append(owner.cameraTime.timeZone).append(" \nntpServer:").append(owner.cameraTime.ntpServer).toString());
    }

    @Override
    public void onGetSystemTimeFail(Message message) {
        LogUtil.logInfo("TimeSetting", " 未获取到摄像机时间->");
        owner.dismissWaitDialog();
        // A failed read replaces the time text whatever the mode and disables the sync button.
        owner.timeText.setText(R.string.fs_get_time_fail);
        ToastUtil.showWarningToast(owner.getActivity(), R.string.fs_get_time_fail);
        owner.syncButton.setEnabled(false);
        owner.syncButton.setBackgroundResource(R.drawable.btn_disabled);
    }

    @Override
    public void onLoginSuccess(Message message) {
        LogUtil.logInfo("TimeSetting", "获取时间 登陆成功--->");
        // fetchTime chooses by the fragment's mode: 0 submits a read of the camera time, and any
        // other value submits a write of the time built from the phone.
        owner.fetchTime();
    }

    @Override
    public void onLoginUserOrPwdError(Message message) {
        LogUtil.logInfo("TimeSetting", "获取时间 登陆失败--onLoginUsernamePasswordErr->");
        owner.dismissWaitDialog();
        // The failure text replaces the time only in mode 0; in mode 1 the time already shown
        // stays. The toast and the disabled sync button apply in both modes. The login failure
        // handlers below follow the same pattern and differ only in their toast string.
        if (owner.mode == 0)
            owner.timeText.setText(R.string.fs_get_time_fail);
        ToastUtil.showWarningToast(owner.getActivity(), R.string.s_err_userorpwd);
        owner.syncButton.setEnabled(false);
        owner.syncButton.setBackgroundResource(R.drawable.btn_disabled);
    }

    @Override
    public void onLoginExceedMaxUser(Message message) {
        LogUtil.logInfo("TimeSetting", "获取时间 登陆失败--onLoginExceedMaxUser->");
        owner.dismissWaitDialog();
        if (owner.mode == 0)
            owner.timeText.setText(R.string.fs_get_time_fail);
        ToastUtil.showWarningToast(owner.getActivity(), R.string.s_exceed_max_user);
        owner.syncButton.setEnabled(false);
        owner.syncButton.setBackgroundResource(R.drawable.btn_disabled);
    }

    @Override
    public void onLoginNoPermission(Message message) {
        LogUtil.logInfo("TimeSetting", "获取时间 登陆失败--onLoginNoPermission->");
        owner.dismissWaitDialog();
        if (owner.mode == 0)
            owner.timeText.setText(R.string.fs_get_time_fail);
        ToastUtil.showWarningToast(owner.getActivity(), R.string.bdc_no_permission);
        owner.syncButton.setEnabled(false);
        owner.syncButton.setBackgroundResource(R.drawable.btn_disabled);
    }

    @Override
    public void onLoginOffline(Message message) {
        LogUtil.logInfo("TimeSetting", "获取时间 登陆失败--onLoginOffLine->");
        owner.dismissWaitDialog();
        if (owner.mode == 0)
            owner.timeText.setText(R.string.fs_get_time_fail);
        ToastUtil.showWarningToast(owner.getActivity(), R.string.s_camera_outline);
        owner.syncButton.setEnabled(false);
        owner.syncButton.setBackgroundResource(R.drawable.btn_disabled);
    }

    @Override
    public void onLoginRefused(Message message) {
        LogUtil.logInfo("TimeSetting", "获取时间 登陆失败--onLoginAccessDeny->");
        owner.dismissWaitDialog();
        if (owner.mode == 0)
            owner.timeText.setText(R.string.fs_get_time_fail);
        ToastUtil.showWarningToast(owner.getActivity(), R.string.s_err_login_refused);
        owner.syncButton.setEnabled(false);
        owner.syncButton.setBackgroundResource(R.drawable.btn_disabled);
    }

    @Override
    public void onLoginTimeout(Message message) {
        LogUtil.logInfo("TimeSetting", "获取时间 登陆失败--onLoginTimeOut->");
        owner.dismissWaitDialog();
        if (owner.mode == 0)
            owner.timeText.setText(R.string.fs_get_time_fail);
        ToastUtil.showWarningToast(owner.getActivity(), R.string.s_login_timeout);
        owner.syncButton.setEnabled(false);
        owner.syncButton.setBackgroundResource(R.drawable.btn_disabled);
    }

    @Override
    public void onLoginFail(Message message) {
        LogUtil.logInfo("TimeSetting", "获取时间 登陆失败--onLoginFail->");
        owner.dismissWaitDialog();
        if (owner.mode == 0)
            owner.timeText.setText(R.string.fs_get_time_fail);
        ToastUtil.showWarningToast(owner.getActivity(), R.string.s_login_fail);
        owner.syncButton.setEnabled(false);
        owner.syncButton.setBackgroundResource(R.drawable.btn_disabled);
    }
}
