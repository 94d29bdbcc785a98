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

/**
 * 湿度报警
 */
public class HumidityDetectFragment extends BaseFragment implements View.OnClickListener {

	private LinearLayout alarmOptionLayout;

	static int lastState = 0;

	ConnectDialog loadingDialog = null;

	int switchPending = 0;

	private TextView commonOptionText;

	private RelativeLayout commonOptionView;

	private ToggleButton switchButton;

	private NoOpMessageListener handler = new ConfigMessageHandler(this);

	private WeakFragmentHandler messageHandler = new WeakFragmentHandler(handler, this);

	private int getStatusTextId() {
		return switchButton.isChecked() ? R.string.detection_openning : R.string.detection_closing;
	}

	void postState(int what, int arg1, Object obj) {
		Message message = Message.obtain();
		message.what = what;
		if (obj != null)
			message.obj = obj;
		message.arg1 = arg1;
		messageHandler.sendMessage(message);
	}

	private void initViews() {
		((TextView) getActivity().findViewById(R.id.navigate_title)).setText(R.string.humidity_detection);
		getActivity().findViewById(R.id.btn_navigate_left).setOnClickListener(this);
		alarmOptionLayout = (LinearLayout) getActivity().findViewById(R.id.ll_alarm_set_option);
		commonOptionView = (RelativeLayout) getActivity().findViewById(R.id.alarm_set_option_common);
		commonOptionView.setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.alarm_set_option_sensitivity).setVisibility(View.GONE);
		commonOptionText = (TextView) getActivity().findViewById(R.id.alarm_set_option_common_text);
		commonOptionText.setText(R.string.humidity_detection_comfortable);

		TextView detectionTitle = (TextView) getActivity().findViewById(R.id.tv_detection_title);
		detectionTitle.setText(R.string.humidity_detection);
		switchButton = (ToggleButton) getActivity().findViewById(R.id.tb_detection_switch);
		switchButton.setOnClickListener(this);
		getActivity().findViewById(R.id.alarm_set_option_schedule).setOnClickListener(this);
		getActivity().findViewById(R.id.alarm_set_option_record).setOnClickListener(this);
		commonOptionView.setOnClickListener(this);

		final ProductAllInfo info = AppState.currentCamera.getProductAllInfo();
		if (info != null) {
			showDetection(info.isEnableHumidityDetect);
		}
	}

	final void showDetection(int enabled) {
		if (enabled == 1) {
			switchButton.setChecked(true);
			alarmOptionLayout.setVisibility(View.VISIBLE);
		} else {
			switchButton.setChecked(false);
			alarmOptionLayout.setVisibility(View.GONE);
		}
	}

	// 连接设备
	private void connectDevice() {
		showLoading(R.string.s_conncting);
		new LoginThread(AppState.currentCamera, 1, messageHandler).start();
	}

	private void showLoading(int resId) {
		if (loadingDialog == null) {
			loadingDialog = new ConnectDialog(getActivity(), false);
		}
		loadingDialog.setOnKeyListener(new DialogCancelKeyListener(this));
		loadingDialog.showConnecting(resId);
		loadingDialog.show();
	}

	final void updateLoading(int resId) {
		if (loadingDialog != null) {
			loadingDialog.setOnKeyListener(new NoopKeyListener(this));
			if (resId == 0) {
				loadingDialog.dismiss();
			} else {
				loadingDialog.showResultCode(false, resId);
			}
		}
	}

	// 句柄状态为 2 或 4 时可直接使用
	private boolean isDeviceReady() {
		Integer state = new Integer(-1);
		int sdkStatus = FosSdkJNI.CheckHandle(AppState.currentCamera.getHandle(), state);
		return sdkStatus == HandleState.FOS_HANDLE_ONLINE || sdkStatus == HandleState.FOS_HANDLE_ONLINE_LOGINERR;
	}

	// 获取湿度报警配置
	final void fetchDevInfo() {
		showLoading(R.string.s_get_dev_info);
		AppState.cachedThreadPool.submit(new HumidityConfigFetcher(this));
	}

	// 设置配置信息
	final void toggleDetection() {
		int enabled = 0;
		showLoading(getStatusTextId());
		if (switchButton.isChecked()) {
			enabled = 1;
		}
		if (AppState.alarmConfigs.humidityAlarmConfig != null)
			AppState.alarmConfigs.humidityAlarmConfig.isEnable = enabled;
		AppState.cachedThreadPool.submit(new HumidityConfigSetter(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.btn_navigate_left:
			replaceFromLeft(getActivity().getSupportFragmentManager().beginTransaction(), R.id.ll_mycameradetailfragmentactivity, new AlarmSettingFragment());
			break;
		case R.id.alarm_set_option_common:
			intent = new Intent(getActivity(), AlarmComfortSetActivity.class);
			intent.putExtra("alertType", AlertType.typeHumidity);
			getActivity().startActivity(intent);
			break;
		case R.id.alarm_set_option_schedule:
			intent = new Intent(getActivity(), AlertCycleActivity.class);
			intent.putExtra("alertType", AlertType.typeHumidity);
			getActivity().startActivity(intent);
			break;
		case R.id.alarm_set_option_record:
			intent = new Intent(getActivity(), AlertRecordStoreActivity.class);
			getActivity().startActivity(intent);
			break;
		case R.id.tb_detection_switch:
			switchPending = 1;
			if (isDeviceReady()) {
				toggleDetection();
			} else {
				connectDevice();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.noisedetect, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isDeviceReady()) {
			fetchDevInfo();
		} else {
			switchPending = 0;
			connectDevice();
		}
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new BackKeyListener(this));
	}
}
