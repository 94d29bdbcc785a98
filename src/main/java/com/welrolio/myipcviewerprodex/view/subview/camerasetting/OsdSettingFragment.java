/*
 * Screen for turning the camera's on-screen overlay items on and off: time, device name, and
 * temperature-humidity when the camera has that sensor. Camera work runs on the shared thread
 * pool. loadOsdSetting starts DeviceStateChecker, and replies come to OsdMessageHandler through
 * osdHandler, which is installed as AppState.mainHandler. submitOsdSetting then queues
 * OsdSettingLoader or OsdSettingSaver, depending on settingPending. A toggle tap sets
 * settingPending and pendingToggleIndex before the load, and the handler reads both to save or to
 * roll back.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.userwidget.ConfirmListener;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

public class OsdSettingFragment extends BaseFragment implements View.OnClickListener, ConfirmListener {
    ToggleButton deviceNameToggle;
    boolean deviceNameEnabled;
    ConnectDialog loadingDialog;
    WeakMessageHandler osdHandler;
    String tag = "OsdSetting";
    boolean tempeHumiEnabled;
    ToggleButton tempeHumiToggle;
    /**
     * True from a toggle tap until the next onResume; while set, submitOsdSetting saves instead of
     * reading.
     */
    private boolean settingPending;
    /**
     * Built by the field initializer, so it exists before onActivityCreated wraps it in
     * osdHandler.
     */
    private NoOpMessageListener osdMessageHandler = new OsdMessageHandler(this);
    /**
     * -1 until a toggle is tapped, then 0 time, 1 device name or 2 temperature-humidity; the
     * handler uses it when a save fails.
     */
    int pendingToggleIndex = -1;
    boolean timeStampEnabled;
    ToggleButton timeToggle;

    /**
     * Reports a login failure in the dialog and unchecks every toggle; if the dialog is null, as
     * after onStop, nothing changes at all.
     */
    void showError(int errResId) {
        if (this.loadingDialog != null) {
            if (getActivity() != null) {
                this.loadingDialog.showResultText(false, getActivity().getString(errResId));
            }
            if (this.timeToggle != null) {
                this.timeToggle.setChecked(false);
            }
            if (this.deviceNameToggle != null) {
                this.deviceNameToggle.setChecked(false);
            }
            if (this.tempeHumiToggle != null) {
                this.tempeHumiToggle.setChecked(false);
            }
        }
    }

    /**
     * The dialog is built once and reused; any exception from building or showing it is printed
     * and ignored.
     */
    private void showLoading(String loadingMessage) {
        try {
            if (this.loadingDialog == null) {
                this.loadingDialog = new ConnectDialog(getActivity(), false);
                this.loadingDialog.setOnKeyListener(new DialogKeyListener(this));
            }
            this.loadingDialog.setMessage(loadingMessage);
            this.loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindViews() {
        ((TextView) getActivity().findViewById(R.id.navigate_title)).setText(R.string.s_osd);
        this.timeToggle = (ToggleButton) getActivity().findViewById(R.id.tb_time);
        this.deviceNameToggle = (ToggleButton) getActivity().findViewById(R.id.tb_device_name);
        this.tempeHumiToggle = (ToggleButton) getActivity().findViewById(R.id.tb_tempe_humi);
        this.timeToggle.setOnClickListener(this);
        this.deviceNameToggle.setOnClickListener(this);
        this.tempeHumiToggle.setOnClickListener(this);
        getActivity().findViewById(R.id.btn_navigate_left).setOnClickListener(this);
        if (CommonUtils.hasEnvironmentSensor(AppState.currentCamera)) {
            getActivity().findViewById(R.id.view_tempe_humi).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.rl_tempe_humi).setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no current camera nothing is queued and the dialog is closed, so the loading text does
     * not stay up.
     */
    private void loadOsdSetting() {
        if (AppState.currentCamera != null) {
            AppState.cachedThreadPool.execute(new DeviceStateChecker(this));
        } else if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Reads when nothing is pending and saves after a tap; with no current camera it does nothing,
     * and any dialog stays shown.
     */
    final void submitOsdSetting() {
        if (AppState.currentCamera != null) {
            if (!this.settingPending) {
                AppState.cachedThreadPool.submit(new OsdSettingLoader(this));
            } else {
                AppState.cachedThreadPool.submit(new OsdSettingSaver(this));
            }
        }
    }

    @Override // com.welrolio.myipcviewerprodex.userwidget.ConfirmListener
    public void onConfirm() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.osdHandler = new WeakMessageHandler(this, this.osdMessageHandler, this);
        AppState.mainHandler = this.osdHandler; // the loading below answers there, maybe before onResume
        // Views are bound before loading starts, so the reply finds the toggles it sets.
        bindViews();
        showLoading(getResources().getString(R.string.getting_osd_message));
        loadOsdSetting();
    }

    @Override // android.view.View.OnClickListener
    @SuppressLint({"CommitTransaction"})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_navigate_left:
                replaceFromLeft(getActivity().getSupportFragmentManager().beginTransaction(), R.id.ll_mycameradetailfragmentactivity, new CameraSettingFragment());
                return;
            case R.id.tb_device_name:
                // The toggle has already flipped when onClick runs, so isChecked gives the wanted
                // state and picks the opening or the closing text.
                this.settingPending = true;
                this.pendingToggleIndex = 1;
                if (this.deviceNameToggle.isChecked()) {
                    showLoading(getResources().getString(R.string.opening_display_device_name));
                } else {
                    showLoading(getResources().getString(R.string.closing_display_device_name));
                }
                // The save passes through the same device check as the first load and ends in
                // OsdSettingSaver.
                loadOsdSetting();
                return;
            case R.id.tb_tempe_humi:
                this.settingPending = true;
                this.pendingToggleIndex = 2;
                if (this.tempeHumiToggle.isChecked()) {
                    showLoading(getResources().getString(R.string.opening_display_temperate_humidity));
                } else {
                    showLoading(getResources().getString(R.string.closing_display_temperate_humidity));
                }
                loadOsdSetting();
                return;
            case R.id.tb_time:
                this.settingPending = true;
                this.pendingToggleIndex = 0;
                if (this.timeToggle.isChecked()) {
                    showLoading(getResources().getString(R.string.opening_display_time));
                } else {
                    showLoading(getResources().getString(R.string.closing_display_time));
                }
                loadOsdSetting();
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.osdsetting, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag here means a return to this screen starts with a read.
        this.settingPending = false;
        AppState.mainHandler = this.osdHandler;
        // The view needs focus to receive the key events for the back-key listener set below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new OsdBackKeyListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.logDebug(this.tag, "loginFail progress = null; -->");
        // Dropped so a dialog from a stopped screen is not reused; showLoading builds a new one
        // when needed.
        this.loadingDialog = null;
    }
}
