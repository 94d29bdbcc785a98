/*
 * Screen that turns sound detection on the current camera on or off. onResume calls loadOrConnect,
 * which either fetches the audio alarm config or logs in first; a switch click either saves the
 * new state or logs in first. Results come back through SoundDetectHandler to SoundDetectCallback,
 * which calls updateSwitch and dismissProgress here. switchPressed tells the callback what to do
 * after a login, while the static lastState and the shared AppState audio config hold the state
 * between steps.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HandleState;
import com.daltavia.sdk.ProductAllInfo;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.extend.LoginThread;
import com.welrolio.myipcviewerprodex.task.AudioAlarmConfigTask;
import com.welrolio.myipcviewerprodex.task.AudioAlarmTask;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;

public class SoundDetectFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 0 makes a successful login fetch the config; 1 makes it save the switch state.
     */
    int switchPressed = 0;
    /**
     * Created lazily by showProgress and reused for each later operation.
     */
    ConnectDialog progressDialog = null;

    /**
     * Static, so the last state confirmed by the camera outlives this instance; failures put the
     * switch back to it.
     */
    static int lastState = 0;

    /**
     * Must stay above handler: field initializers run in textual order, and handler needs callback
     * already assigned rather than null.
     */
    private NoOpMessageListener callback = new SoundDetectCallback(this);
    private SoundDetectHandler handler = new SoundDetectHandler(callback, this);

    private void initViews() {
        ((TextView) getActivity().findViewById(R.id.navigate_title)).setText(R.string.sound_detection);
        getActivity().findViewById(R.id.btn_navigate_left).setOnClickListener(this);
        optionsLayout = (LinearLayout) getActivity().findViewById(R.id.ll_alarm_set_option);
        detectSwitch = (ToggleButton) getActivity().findViewById(R.id.tb_detection_switch);
        detectSwitch.setOnClickListener(this);
        // Seeds the switch from cached product info, if present, before any config fetch answers;
        // optionsLayout and detectSwitch must be assigned first, because updateSwitch uses both.
        ProductAllInfo allInfo = AppState.currentCamera.getProductAllInfo();
        if (allInfo != null) {
            updateSwitch(allInfo.isEnableAudioDetect);
        }
        getActivity().findViewById(R.id.alarm_set_option_schedule).setOnClickListener(this);
        getActivity().findViewById(R.id.alarm_set_option_record).setOnClickListener(this);
        getActivity().findViewById(R.id.alarm_set_option_sensitivity).setOnClickListener(this);
    }

    private void showProgress(int textResId) {
        if (progressDialog == null) {
            progressDialog = new ConnectDialog(getActivity(), false);
        }
        // Re-attached on every show because dismissProgress swaps in a listener that lets the back
        // key through.
        progressDialog.setOnKeyListener(new SoundDetectDialogKeyListener(this));
        progressDialog.showConnecting(textResId);
        progressDialog.show();
    }

    final int resolveStatusText(boolean isError) {
        // isError false with the switch checked gives detection_openning; isError true with it
        // unchecked gives detection_close_fail. Callers run after a click has already toggled the
        // switch, so checked means detection is being turned on.
        return isError ? detectSwitch.isChecked() ? R.string.detection_open_fail :
                      R.string.detection_close_fail :
                      detectSwitch.isChecked() ? R.string.detection_openning :
                      R.string.detection_closing;
    }

    private void loadOrConnect() {
        // Only the login path resets switchPressed, so the callback fetches rather than saves once
        // the login succeeds.
        if (isDeviceReady()) {
            fetchDeviceInfo();
        } else {
            switchPressed = 0;
            connectDevice();
        }
    }

    private void connectDevice() {
        showProgress(R.string.s_conncting);
        // The login outcome reaches SoundDetectCallback's onLogin methods through handler.
        new LoginThread(AppState.currentCamera, 1, handler).start();
    }

    final void dismissProgress(int errorCodeResId) {
        if (progressDialog != null) {
            progressDialog.setOnKeyListener(new SoundDetectDialogIgnoreKeyListener(this));
            // 0 means success and simply closes the dialog; any other value is a string resource
            // shown as a failed result.
            if (errorCodeResId == 0) {
                progressDialog.dismiss();
            } else {
                progressDialog.showResultCode(false, errorCodeResId);
            }
        }
    }

    private boolean isDeviceReady() {
        Integer status = new Integer(-1);
        // Only the returned state is used; online with a login error also counts as ready.
        int sdkStatus = FosSdkJNI.CheckHandle(AppState.currentCamera.getHandle(), status);
        return (sdkStatus == HandleState.FOS_HANDLE_ONLINE || sdkStatus == HandleState.FOS_HANDLE_ONLINE_LOGINERR);
    }

    final void fetchDeviceInfo() {
        showProgress(R.string.s_get_dev_info);
        // The result returns through handler to onGetAudioAlarmConfigSuccess or
        // onGetAudioAlarmConfigFail.
        AppState.cachedThreadPool.submit(new AudioAlarmConfigTask(AppState.currentCamera.getHandle(), handler));
    }

    final void saveConfig() {
        int enabled = 0;
        showProgress(resolveStatusText(false));
        if (detectSwitch.isChecked()) {
            enabled = 1;
        }
        // The shared config is edited before the write, so onSetAudioAlarmConfigSuccess can read
        // back the state that was sent.
        if (AppState.alarmConfigs.audioAlarmConfig != null) {
            AppState.alarmConfigs.audioAlarmConfig.isEnable = enabled;
        }
        AppState.cachedThreadPool.submit(new AudioAlarmTask(AppState.currentCamera.getHandle(), handler, AppState.alarmConfigs.audioAlarmConfig));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.alarm_set_option_schedule: {
            Intent intent = new Intent(getActivity(), AlertCycleActivity.class);
            intent.putExtra("alertType", AlertType.typeSound);
            getActivity().startActivity(intent);
            break;
        }
        case R.id.alarm_set_option_sensitivity: {
            Intent intent = new Intent(getActivity(), AlertSensitivityActivity.class);
            intent.putExtra("alertType", AlertType.typeSound);
            getActivity().startActivity(intent);
            break;
        }
        case R.id.btn_navigate_left: {
            replaceFromLeft(getActivity().getSupportFragmentManager().beginTransaction(),
                                     R.id.ll_mycameradetailfragmentactivity, new AlarmSettingFragment());
            break;
        }
        case R.id.tb_detection_switch: {
            // Set before connecting, so a successful login continues with saveConfig instead of a
            // fetch.
            switchPressed = 1;
            if (isDeviceReady()) {
                saveConfig();
            } else {
                connectDevice();
            }
            break;
        }
        case R.id.alarm_set_option_record: {
            Intent intent = new Intent(getActivity(), AlertRecordStoreActivity.class);
            getActivity().startActivity(intent);
            break;
        }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.noisedetect, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the schedule, sensitivity or record screen
        // reloads the config.
        loadOrConnect();
        // The root view must be focusable and focused to receive the back key through its key
        // listener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new SoundDetectBackKeyListener(this));
    }

    private LinearLayout optionsLayout;
    private ToggleButton detectSwitch;

    final void updateSwitch(int enabled) {
        // Any value other than 1, such as 0, shows the switch off and hides the options.
        if (enabled == 1) {
            detectSwitch.setChecked(true);
            optionsLayout.setVisibility(View.VISIBLE);
        } else {
            detectSwitch.setChecked(false);
            optionsLayout.setVisibility(View.GONE);
        }
    }
}
