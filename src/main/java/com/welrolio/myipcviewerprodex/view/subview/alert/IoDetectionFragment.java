/*
 * Screen for turning I/O alarm detection and the I/O output linkage on or off, with entries for
 * trigger interval, schedule and recording. On resume it checks whether the camera handle is
 * online, then either queries the I/O config or logs in first. Tapping a switch records which
 * switch changed and applies it, or logs in first when the camera is not ready. Changes go into
 * the shared AppState.alarmConfigs.ioAlarmConfig and are sent by thread-pool tasks, with results
 * routed through commandHandler to messageHandler. A single ConnectDialog shows progress and
 * results.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;

public class IoDetectionFragment extends BaseFragment implements View.OnClickListener {

	private RelativeLayout commonOption;

	private LinearLayout optionContainer;

	private ToggleButton ioOutputSwitch;
	private ToggleButton detectionSwitch;

	/**
	 * View id of the switch last tapped; applySwitchChange reads it to pick the field to change.
	 */
	private int pendingSwitchId;

	// 默认不会请求
	int detectionRequested = 0;

	int initialDetectionState = 0;
	/**
	 * Output state that the switch is compared with; the linkage changes only when the switch
	 * differs from it.
	 */
	int initialIoFlag = 0;

	ConnectDialog progressDialog = null;

	/**
	 * A ToggleButton has already flipped when its click handler runs, so isChecked gives the
	 * requested state; isError picks the failure text over the in-progress text.
	 */
	private int stringForState(boolean isError) {
		if (!isError) {
			return (detectionSwitch.isChecked()) ? R.string.detection_openning : R.string.detection_closing;
		}
		return (detectionSwitch.isChecked()) ? R.string.detection_open_fail : R.string.detection_close_fail;
	}

	/**
	 * Looks views up through the activity, which works only once the fragment's layout is
	 * attached; that is why it is called from onActivityCreated.
	 */
	private void initViews() {
		((TextView) getActivity().findViewById(R.id.navigate_title)).setText(R.string.io_detection);
		getActivity().findViewById(R.id.btn_navigate_left).setOnClickListener(this);
		optionContainer = (LinearLayout) getActivity().findViewById(R.id.ll_alarm_set_option);

		commonOption = (RelativeLayout) getActivity().findViewById(R.id.alarm_set_option_common);
		commonOption.setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.alarm_set_option_sensitivity).setVisibility(View.GONE);
		getActivity().findViewById(R.id.alarm_set_option_io_output).setVisibility(View.VISIBLE);

		((TextView) getActivity().findViewById(R.id.alarm_set_option_common_text)).setText(R.string.io_detection_trigger_level);

		((TextView) getActivity().findViewById(R.id.tv_detection_title)).setText(R.string.io_detection);

		ioOutputSwitch = (ToggleButton) getActivity().findViewById(R.id.tb_io_output_switch);
		detectionSwitch = (ToggleButton) getActivity().findViewById(R.id.tb_detection_switch);

		detectionSwitch.setOnClickListener(this);
		ioOutputSwitch.setOnClickListener(this);

		getActivity().findViewById(R.id.alarm_set_option_schedule).setOnClickListener(this);
		getActivity().findViewById(R.id.alarm_set_option_record).setOnClickListener(this);
		commonOption.setOnClickListener(this);

		// The switches are drawn from cached product info only when that info exists.
		ProductAllInfo info = AppState.currentCamera.getProductAllInfo();
		if (info != null) {
			updateSwitches(info.ioAlarmFlag, initialIoFlag);
		}
	}

	/**
	 * Reuses one dialog and reinstalls the progress key listener on each call, because
	 * hideProgress swaps that listener out.
	 */
	private void showProgress(int text) {
		if (progressDialog == null) {
			progressDialog = new ConnectDialog(getActivity(), false);
		}
		progressDialog.setOnKeyListener(new IoDetectionDialogKeyListener(this));

		progressDialog.showConnecting(text);
		progressDialog.show();
	}

	/**
	 * A value of 1 turns a switch on and anything else turns it off; turning detection off also
	 * hides the options list.
	 */
	final void updateSwitches(int detectionState, int ioState) {
		if (1 == detectionState) {
			detectionSwitch.setChecked(true);
			optionContainer.setVisibility(View.VISIBLE);
		} else {
			detectionSwitch.setChecked(false);
			optionContainer.setVisibility(View.GONE);
		}
		if (1 == ioState) {
			ioOutputSwitch.setChecked(true);
		} else {
			ioOutputSwitch.setChecked(false);
		}
	}

	/**
	 * Declared before commandHandler because field initializers run in order and commandHandler
	 * needs this listener.
	 */
	private NoOpMessageListener messageHandler = new IoDetectionHandler(this);
	private WeakAlertHandler commandHandler = new WeakAlertHandler(messageHandler, this);

	/**
	 * obtain reuses a pooled Message; arg1 is always set, and obj only when one is given.
	 */
	void sendCommand(int what, int arg1, Object obj) {
		Message message = Message.obtain();
		message.what = what;
		if (obj != null) {
			message.obj = obj;
		}
		message.arg1 = arg1;
		commandHandler.sendMessage(message);
	}

	private void connectDevice() {
		showProgress(R.string.s_conncting);
		// The login thread reports to commandHandler, so its outcome arrives in messageHandler.
		new LoginThread(AppState.currentCamera, 1, commandHandler).start();
	}

	/**
	 * Code 0 closes the dialog and any other code is shown in it as a failure result; the key
	 * listener is replaced first in both cases.
	 */
	final void hideProgress(int code) {
		if (progressDialog != null) {
			progressDialog.setOnKeyListener(new IoDetectionIgnoreKeyListener(this));
			if (code == 0) {
				progressDialog.dismiss();
			} else {
				progressDialog.showResultCode(false, code);
			}
		}
	}

	private boolean isDeviceReady() {
		Integer state = new Integer(-1);
		// An online handle counts as ready even when the SDK reports a login error on it; every
		// other state leads to a new login.
		int sdkStatus = FosSdkJNI.CheckHandle(AppState.currentCamera.getHandle(), state);
		return sdkStatus == HandleState.FOS_HANDLE_ONLINE || sdkStatus == HandleState.FOS_HANDLE_ONLINE_LOGINERR;
	}

	final void queryStatus() {
		AppState.cachedThreadPool.submit(new GetIoConfigTask(this));
	}

	/**
	 * Changes only the field named by pendingSwitchId, then submits the set task whenever the I/O
	 * config is loaded.
	 */
	final void applySwitchChange() {
		showProgress(stringForState(false));
		if (AppState.alarmConfigs.ioAlarmConfig != null) {
			int detectionFlag = detectionSwitch.isChecked() ? 1 : 0;
			int ioFlag = ioOutputSwitch.isChecked() ? 1 : 0;

			switch (pendingSwitchId) {
			case R.id.tb_detection_switch:
				AppState.alarmConfigs.ioAlarmConfig.isEnable = detectionFlag;
				break;
			case R.id.tb_io_output_switch:
				// The output flag is value 0x10 in linkage; for example, 0x05 with output turned
				// on becomes 0x15, and turning it off again gives 0x05 and also submits a clear
				// task.
				if (initialIoFlag != ioFlag) {
					if (1 == ioFlag) {
						AppState.alarmConfigs.ioAlarmConfig.linkage = AppState.alarmConfigs.ioAlarmConfig.linkage + 0x10;
					} else {
						AppState.alarmConfigs.ioAlarmConfig.linkage = AppState.alarmConfigs.ioAlarmConfig.linkage - 0x10;
						AppState.cachedThreadPool.submit(new ClearIoAlarmTask(this));
					}
				}
				break;
			}
			AppState.cachedThreadPool.submit(new SetIoConfigTask(this));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tb_io_output_switch:
			pendingSwitchId = R.id.tb_io_output_switch;
			// Marks that the coming update or login started from a switch tap; onResume resets it
			// to 0.
			detectionRequested = 1;
			if (isDeviceReady()) {
				applySwitchChange();
				return;
			}
			connectDevice();
			return;
		case R.id.tb_detection_switch:
			pendingSwitchId = R.id.tb_detection_switch;
			detectionRequested = 1;
			if (isDeviceReady()) {
				applySwitchChange();
				return;
			}
			connectDevice();
			return;
		case R.id.alarm_set_option_common:
			Intent intent_alarm_common = new Intent(getActivity(), TriggerIntervalActivity.class);
			intent_alarm_common.putExtra("alertType", AlertType.typeIo);
			getActivity().startActivity(intent_alarm_common);
			return;
		case R.id.alarm_set_option_schedule:
			Intent intent_alarm_cycle = new Intent(getActivity(), AlertCycleActivity.class);
			intent_alarm_cycle.putExtra("alertType", AlertType.typeIo);
			getActivity().startActivity(intent_alarm_cycle);
			return;
		case R.id.btn_navigate_left:
			// The back button swaps in the alarm settings fragment instead of finishing the
			// activity.
			replaceFromLeft(getActivity().getSupportFragmentManager().beginTransaction(), R.id.ll_mycameradetailfragmentactivity, new AlarmSettingFragment());
			return;
		case R.id.alarm_set_option_record:
			Intent intent_alarm_record = new Intent(getActivity(), AlertRecordStoreActivity.class);
			getActivity().startActivity(intent_alarm_record);
			return;
		default:
			return;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.noisedetect, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume refreshes the config and logs in first when the handle is not ready.
		if (isDeviceReady()) {
			queryStatus();
		} else {
			detectionRequested = 0;
			connectDevice();
		}
		// The view must be focusable and focused to receive the key events the back listener
		// handles.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new IoDetectionBackKeyListener(this));
	}
}
