/*
 * Drives the camera settings screen: it wires each menu row to a sub-setting fragment, shows the
 * night-light, LED and HDR switches that the camera's IO type and HDR support allow, and deletes
 * the camera record and its local media. A switch change first stores switchId and switchOn. It
 * then either sends the command at once through applySwitchConfig or first checks the device
 * handle on a pooled thread. Worker tasks report back through sendHandlerMessage to
 * messageHandler, which onResume also stores as AppState.mainHandler. One progress dialog is
 * shared by these steps and is closed by handleConfigResult(0, 0), which finishSettingIfDone calls
 * once devInfoDone, productInfoDone and hdrDone are all true.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HandleState;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.callback.MessageDispatchHandler;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.extend.EventPollThread;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;
import com.welrolio.myipcviewerprodex.util.CommonUtils;
import com.welrolio.myipcviewerprodex.util.MediaFileUtil;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;
import com.welrolio.myipcviewerprodex.view.subview.alert.AlarmSettingFragment;

import java.io.File;

public class CameraSettingFragment extends BaseFragment implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	static final String TAG = "CameraSetting";

	private PopupWindow popupWindow = null;

	private FragmentTransaction fragmentTransaction = null;

	public ToggleButton nightLightSwitch;

	private RelativeLayout nightLightLayout;

	private RelativeLayout ledLayout;

	public ToggleButton ledSwitch;

	/**
	 * Id of the switch whose change is pending; applySwitchConfig, getSwitchResultText and
	 * refreshSwitchStates branch on it, and 0 matches none of their branches.
	 */
	int switchId = 0;

	/**
	 * Requested state for switchId; applySwitchConfig sends it as 1 for on and 0 for off.
	 */
	boolean switchOn = false;

	public ToggleButton hdrSwitch;
	View hdrView,hdrLayout;
	Dialog deleteDialog = null;
	CheckBox deleteFileCheckBox;

	/**
	 * Created lazily by showProgress or handleConfigResult and then reused, so one dialog carries
	 * both the in-progress text and the result text.
	 */
	ConnectDialog progressDialog = null;
	/**
	 * Built in onActivityCreated; sendHandlerMessage and deleteCameraRecord post to it, so tasks
	 * that call them must not run before that.
	 */
	SettingHandler messageHandler;
	/**
	 * Completion flags for the three device queries; finishSettingIfDone closes the progress
	 * dialog only when all three are true, and then clears them.
	 */
	boolean devInfoDone;
	boolean productInfoDone;
	boolean hdrDone;
	/**
	 * Time of the last time-setting click, whether it was accepted or ignored; onStop resets it to
	 * 0 so the first click after returning always opens the page.
	 */
	private long lastClickTime = 0;
	/**
	 * Stopped and cleared both by onStop and by HdrEventListener when product info arrives.
	 */
	EventPollThread eventPollThread = null;

	/**
	 * HdrEventListener handles the product-info event that decides whether the HDR row is shown.
	 */
	MessageDispatchHandler sdkEventHelper = new MessageDispatchHandler(new HdrEventListener(this));

	NoOpMessageListener sdkListener = new CameraSettingCallback(this);

	boolean initialCheck = true;

	/**
	 * Sends the stored switch request on a pooled thread, so callers must set switchId and
	 * switchOn first. Night light and LED show their in-progress text here. HDR already showed its
	 * own text in onClick, and getSwitchResultText(false) returns 0 for it, so the dialog call is
	 * skipped.
	 */
	protected void applySwitchConfig() {
		int enableState = 0;
		if (switchOn) {
			enableState = 1;
		}
		if (switchId != R.id.tb_hdr) {
			showProgress(getSwitchResultText(false));
		}
		if (switchId == R.id.tb_nightlight) {
			AppState.cachedThreadPool
					.submit(new NightLightTask(this, enableState));
		} else if (switchId == R.id.tb_led) {
			AppState.cachedThreadPool.submit(new LedTask(
					this, enableState));
		} else if (switchId == R.id.tb_hdr) {
			LogUtil.logDebug(TAG, "setSwitchConfig  设置 hdr");
			// The HDR switch stays disabled until getSwitchResultText re-enables it; runOnUiThread
			// runs this at once when already on the UI thread and queues it otherwise.
			if (hdrSwitch != null) {
				getActivity().runOnUiThread(new HdrSwitchDisableTask(this));
			}
			AppState.cachedThreadPool.submit(new SetHdrModeTask(this, enableState));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// One transaction is begun here and handed to every replaceFromRight call in onClick.
		fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
		messageHandler = new SettingHandler(this, sdkListener, this);
		initViews();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		LogUtil.logInfo(TAG, "onCheckedChanged");
		// The new state is stored before branching. An offline device is reached first through
		// connectDevice, and the request waits in switchId and switchOn for applySwitchConfig; an
		// online device gets the command at once. HDR never arrives here because its switch has
		// only a click listener.
		switch (buttonView.getId()) {
			case R.id.tb_led : {
				initialCheck = false;
				switchOn = isChecked;
				switchId = R.id.tb_led;
				if (!isDeviceHandleValid()) {
					connectDevice();
				} else {
					applySwitchConfig();
				}
				break;
			}
			case R.id.tb_nightlight : {
				initialCheck = false;
				switchOn = isChecked;
				switchId = R.id.tb_nightlight;
				if (!isDeviceHandleValid()) {
					connectDevice();
				} else {
					applySwitchConfig();
				}
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		ToastUtil.cancelToast();
		switch (v.getId()) {
			case R.id.btn_navigate_left :
				((MyCameraDetailFragmentActivity) getActivity()).onClick(v);
				break;
			case R.id.tv_night_version :
				replaceFromRight(fragmentTransaction, R.id.ll_mycameradetailfragmentactivity,
						new NightVisionSettingFragment());
				break;
			case R.id.item_alert_email :
				replaceFromRight(fragmentTransaction, R.id.ll_mycameradetailfragmentactivity,
						new EmailSettingFragment());
				break;
			case R.id.item_osd :
				replaceFromRight(fragmentTransaction, R.id.ll_mycameradetailfragmentactivity,
						new OsdSettingFragment());
				break;
			case R.id.item_alert :
				replaceFromRight(fragmentTransaction, R.id.ll_mycameradetailfragmentactivity,
						new AlarmSettingFragment());
				break;
			case R.id.item_modify_name_pass :
				replaceFromRight(fragmentTransaction, R.id.ll_mycameradetailfragmentactivity,
						new ModifyCameraPasswordFragment());
				break;
			case R.id.item_video_quality :
				replaceFromRight(fragmentTransaction, R.id.ll_mycameradetailfragmentactivity,
						new VideoQualityFragment());
				break;
			case R.id.item_sd_card :
				replaceFromRight(fragmentTransaction, R.id.ll_mycameradetailfragmentactivity,
						new PlaceholderFragment());
				break;
			case R.id.item_dropbox :
				replaceFromRight(fragmentTransaction, R.id.ll_mycameradetailfragmentactivity,
						new DropBoxSettingFragment(null));
				break;
			case R.id.item_time_setting : {
				// ignore repeated clicks within 4 seconds
				long cur = System.currentTimeMillis();
				// Every click, ignored or not, moves lastClickTime. Clicks at t, t+3000 and t+6000
				// ms therefore open the page only once, because each later click falls within 4000
				// ms of the one before it.
				if (cur - lastClickTime < 4000) {
					lastClickTime = cur;
				} else {
					lastClickTime = cur;
					replaceFromRight(fragmentTransaction, R.id.ll_mycameradetailfragmentactivity,
							new TimeSettingFragment());
				}
				break;
			}
			case R.id.item_device_info :
				replaceFromRight(fragmentTransaction, R.id.ll_mycameradetailfragmentactivity,
						new CameraInfoFragment());
				break;
			case R.id.item_basic_info :
				replaceFromRight(fragmentTransaction, R.id.ll_mycameradetailfragmentactivity,
						new DeviceSettingFragment());
				break;
			case R.id.item_wifi_setting : {
				// Only privilege value 2 may open the Wi-Fi page; any other value shows a
				// permission toast.
				if (AppState.currentCamera.getPrivilege() == 2) {
					replaceFromRight(fragmentTransaction,
							R.id.ll_mycameradetailfragmentactivity, new WifiSettingFragment());
				} else {
					ToastUtil.showToastResId(getActivity(),
							R.string.s_permission_limited);
				}
				break;
			}
			case R.id.ll_popuwin :
			case R.id.btn_cancel :
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				break;
			case R.id.tb_hdr : {
				// hdrDone is cleared so that finishSettingIfDone waits for the new HDR result.
				// isChecked already holds the toggled state when the click fires.
				hdrDone = false;
				initialCheck = false;
				switchOn = hdrSwitch.isChecked();
				switchId = R.id.tb_hdr;
				// With no current camera the request is dropped before any dialog is shown;
				// otherwise the handle is always checked through checkDeviceState, even when the
				// device is online.
				if (AppState.currentCamera == null) {
					break;
				}
				if (switchOn) {
					showProgress(R.string.opening_hdr);
				} else {
					showProgress(R.string.closing_hdr);
				}
				checkDeviceState();
				break;
			}
			case R.id.rl_del_camera :
				showDeleteDialog();
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.camerasetting, container, false);
	}

	// true: failure text of the current switch, false: in-progress text
	int getSwitchResultText(boolean failed) {
		// Returns 0 when switchId matches no branch, and for HDR when nothing failed, since HDR
		// has no in-progress text here. For HDR it also re-enables the switch. On failure it sets
		// hdrDone and reverts both the switch and the camera's cached HDR state: a failed attempt
		// to turn HDR on unchecks the switch and stores setHdrOn(false).
		int msgId = 0;
		if (switchId == R.id.tb_nightlight) {
			if (failed) {
				if (switchOn) {
					msgId = R.string.open_nightlight_fail;
				} else {
					msgId = R.string.close_nightlight_fail;
				}

			} else {
				if (switchOn) {
					msgId = R.string.openning_nightlight;
				} else {
					msgId = R.string.closing_nightlight;
				}
			}
		} else if (switchId == R.id.tb_led) {
			if (failed) {
				if (switchOn) {
					msgId = R.string.open_led_fail;
				} else {
					msgId = R.string.close_led_fail;
				}
			} else {
				if (switchOn) {
					msgId = R.string.opening_led;
				} else {
					msgId = R.string.closing_led;
				}
			}
		} else if (switchId == R.id.tb_hdr) {
			if (hdrSwitch != null) {
				hdrSwitch.setEnabled(true);
			}
			if (failed) {
				hdrDone = true;
				if (switchOn) {
					msgId = R.string.open_hdr_fail;
					if (hdrSwitch != null) {
						hdrSwitch.setChecked(false);
						if (AppState.currentCamera != null) {
							AppState.currentCamera.setHdrOn(false);
						}
					}
				} else {
					msgId = R.string.close_hdr_fail;
					if (hdrSwitch != null) {
						hdrSwitch.setChecked(true);
						if (AppState.currentCamera != null) {
							AppState.currentCamera.setHdrOn(true);
						}
					}
				}
			}
		}
		return msgId;
	}

	/**
	 * Builds the MAC followed by ".jpg", the snapshot file name inside getFrameCacheDir.
	 */
	private String getSnapshotFileName(CameraInfo camera) {
		StringBuffer nameBuffer = new StringBuffer();
		nameBuffer.append(camera.getMac());
		nameBuffer.append(".jpg");

		return nameBuffer.toString();
	}

	/**
	 * Installs the progress-phase key listener on every call, because handleConfigResult swaps in
	 * NoopKeyListener once a result arrives.
	 */
	private void showProgress(int stringId) {
		if (progressDialog == null) {
			progressDialog = new ConnectDialog(getActivity(), false);
		}
		progressDialog.setOnKeyListener(new CameraSettingDialogKeyListener(this));
		progressDialog.showConnecting(stringId);
		progressDialog.show();
	}

	/**
	 * Treats resultCode as a string resource id. (0, 0) closes the dialog; anything else shows
	 * resultCode as failure text, so (R.string.open_led_fail, 0) keeps the dialog open with that
	 * message.
	 */
	void handleConfigResult(int resultCode, int sdkErrorCode) {
		if (progressDialog == null) {
			progressDialog = new ConnectDialog(getActivity(), false);
		}
		progressDialog.setOnKeyListener(new NoopKeyListener(this));
		if (resultCode == 0 && sdkErrorCode == 0) {
			progressDialog.dismiss();
		} else {
			LogUtil.logDebug(TAG, "hideProgress  showConfigResultView-->" + getResources().getString(resultCode));
			progressDialog.showResultCode(false, resultCode);
			progressDialog.show();
		}
	}

	/**
	 * what carries the task's SDK return code, arg1 the setting key and obj the value, so LedTask
	 * calls this as (result, 226, enableValue); obj stays unset when value is null.
	 */
	void sendHandlerMessage(int what, int key, Object value) {
		Message msg = Message.obtain();
		msg.what = what;
		if (value != null) {
			msg.obj = value;
		}
		msg.arg1 = key;
		messageHandler.sendMessage(msg);
	}

	/**
	 * Deletes only this camera's media, each path keyed by its MAC. With external storage mounted
	 * it removes the cached frame snapshot and the Image, Video and .Cache folders under
	 * AppState.appDir. The alarm picture folder is removed in either case: from appDir when
	 * mounted, otherwise from the app's internal files directory. Paths that do not exist are
	 * skipped.
	 */
	void deleteHistoryFiles(CameraInfo camera, Context context) {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			LogUtil.logInfo(TAG, "删除历史图片和录像--开始");
			String videoDir = new StringBuilder().append(AppState.appDir).append(
					".Cache").append(File.separator).append(camera.getMac())
					.append(File.separator).toString();
			File file = new File(videoDir);
			// getFrameCacheDir creates the frame cache folder when it is absent, so this step can
			// create a folder just before deleting a file in it.
			String videoCapPath = new StringBuilder().append(getFrameCacheDir(camera))
					.append(getSnapshotFileName(camera)).toString();
			File frameCaptureFile = new File(videoCapPath);
			if (frameCaptureFile.exists()) {
				frameCaptureFile.delete();
			}
			String photoDir = new StringBuilder().append(AppState.appDir)
					.append("Image").append(File.separator)
					.append(camera.getMac()).append(File.separator).toString();
			String recordDir = new StringBuilder().append(AppState.appDir)
					.append("Video").append(File.separator).append(camera.getMac())
					.append(File.separator).toString();
			File photoDirFile = new File(photoDir);
			File recordDirFile = new File(recordDir);
			if (photoDirFile.exists()) {
				MediaFileUtil.deleteFileAndScan(photoDirFile, context);
			}
			if (recordDirFile.exists()) {
				MediaFileUtil.deleteFileAndScan(recordDirFile, context);
			}
			if (file.exists()) {
				MediaFileUtil.deleteFileAndScan(file, context);
			}
			LogUtil.logInfo(TAG,"删除历史图片和录像--结束");
		}
		String alarmPicBaseDir;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			alarmPicBaseDir = new StringBuilder().append(AppState.appDir)
					.append("AlarmPic").append(File.separator)
					.append(camera.getMac()).toString();
		} else {
			alarmPicBaseDir = new StringBuilder().append(
					getActivity().getFilesDir().getAbsolutePath()).append(
					"/ZendevoApp/").append("AlarmPic").append(File.separator)
					.append(camera.getMac()).toString();
		}
		File alarmPicDir = new File(alarmPicBaseDir);
		if (alarmPicDir.exists()) {
			MediaFileUtil.deleteFileAndScan(alarmPicDir, context);
		}
	}

	/**
	 * Each switch is set from the activity's stored state before its listener is attached, so
	 * showing the saved state does not fire onCheckedChanged and send a command back to the
	 * camera.
	 */
	private void updateSwitchVisibility(boolean showNight, boolean showWhiteLight) {

		if (showNight) {
			nightLightSwitch
					.setChecked(((MyCameraDetailFragmentActivity) getActivity()).openNightLight == 1);
			nightLightSwitch.setOnCheckedChangeListener(this);
			nightLightLayout.setVisibility(View.VISIBLE);
		} else {
			nightLightLayout.setVisibility(View.GONE);
		}

		if (showWhiteLight) {
			ledSwitch.setChecked(((MyCameraDetailFragmentActivity) getActivity()).openLed == 1);
			ledSwitch.setOnCheckedChangeListener(this);
			ledLayout.setVisibility(View.VISIBLE);
		} else {
			ledLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns appDir plus ".FrameCache" and a separator, creating that folder when it is absent.
	 */
	private String getFrameCacheDir(CameraInfo camera) {
		String cacheDir = new StringBuilder(String.valueOf(AppState.appDir)).append(
				".FrameCache").append(File.separator).toString();
		File path = new File(cacheDir);
		if (!path.exists()) {
			path.mkdirs();
		}
		return cacheDir;
	}

	/**
	 * Looks up the stored camera by the current camera's uid and deletes it, posting 1806 on
	 * success and 1807 on failure. With no handler or no stored match it returns without posting
	 * anything.
	 */
	final void deleteCameraRecord() {
		DatabaseHelper databaseHelper = new DatabaseHelper(getActivity());
		CameraInfo camera = databaseHelper.findCameraByUid(AppState.currentCamera
				.getUid());
		if (messageHandler == null || camera == null) {
			return;
		}
		boolean result = databaseHelper.deleteCamera(camera);
		if (result) {
			messageHandler.sendEmptyMessage(1806);
		} else {
			messageHandler.sendEmptyMessage(1807);
		}
	}

	/**
	 * Shows the HDR row with its switch unchecked and disabled, then queries the current HDR mode
	 * on a pooled thread.
	 */
	final void showHdrPending() {
		if (hdrView != null) {
			hdrView.setVisibility(View.VISIBLE);
		}
		if (hdrLayout != null) {
			hdrLayout.setVisibility(View.VISIBLE);
		}
		if (hdrSwitch != null) {
			hdrSwitch.setChecked(false);
			hdrSwitch.setEnabled(false);
		}
		AppState.cachedThreadPool.submit(new GetHdrModeTask(this));
	}

	/**
	 * The first call that finds all three flags true clears them and closes the dialog; later
	 * calls do nothing until the flags are set again.
	 */
	final void finishSettingIfDone() {
		if (hdrDone && productInfoDone && devInfoDone) {
			hdrDone = false;
			productInfoDone = false;
			devInfoDone = false;
			handleConfigResult(0,0);
		}
	}

	/**
	 * Asks the SDK for the state of the current camera's handle. Only FOS_HANDLE_ONLINE counts as
	 * valid, and every other state returns false; returnRc is passed to the SDK and not read here.
	 */
	private boolean isDeviceHandleValid() {
		Integer returnRc = new Integer(-1);
		int rc = FosSdkJNI.CheckHandle(AppState.currentCamera.getHandle(), returnRc);
		if (rc == HandleState.FOS_HANDLE_ONLINE) {
			return true;
		}
		return false;
	}

	/**
	 * Views are looked up through the activity rather than the fragment's own view. The SD card
	 * row is always hidden, and the Wi-Fi row appears only when CommonUtils.hasWifi holds for the
	 * current camera.
	 */
	private void initViews() {

		View sureBtn = getActivity().findViewById(
				R.id.btn_navigate_rightok);
		sureBtn.setVisibility(View.GONE);
		TextView title = (TextView) getActivity().findViewById(R.id.navigate_title);
		title.setText(R.string.camera_setting);
		nightLightLayout = (RelativeLayout) getActivity().findViewById(
				R.id.rl_nightlight);
		ledLayout = (RelativeLayout) getActivity().findViewById(R.id.rl_led);

		nightLightSwitch = (ToggleButton) getActivity().findViewById(
				R.id.tb_nightlight);
		hdrView = getActivity().findViewById(R.id.v_hdr);
		hdrLayout = getActivity().findViewById(R.id.rl_hdr);
		ledSwitch = (ToggleButton) getActivity().findViewById(R.id.tb_led);
		hdrSwitch =  (ToggleButton) getActivity().findViewById(R.id.tb_hdr);
		View left = getActivity().findViewById(R.id.btn_navigate_left);
		left.setOnClickListener(this);
		getActivity().findViewById(R.id.item_basic_info).setOnClickListener(this);
		getActivity().findViewById(R.id.item_device_info).setOnClickListener(this);
		getActivity().findViewById(R.id.item_time_setting).setOnClickListener(this);
		getActivity().findViewById(R.id.item_video_quality).setOnClickListener(this);
		getActivity().findViewById(R.id.v_sdcard).setVisibility(View.GONE);
		getActivity().findViewById(R.id.item_sd_card).setVisibility(View.GONE);
		getActivity().findViewById(R.id.rl_del_camera).setOnClickListener(this);
		getActivity().findViewById(R.id.item_osd).setOnClickListener(this);
		getActivity().findViewById(R.id.item_modify_name_pass).setOnClickListener(this);
		getActivity().findViewById(R.id.item_alert_email).setOnClickListener(this);
		getActivity().findViewById(R.id.item_dropbox).setOnClickListener(this);
		getActivity().findViewById(R.id.tv_night_version).setOnClickListener(this);
		// The HDR switch takes clicks, not checked changes, so onClick handles it and
		// onCheckedChanged never sees it.
		hdrSwitch.setOnClickListener(this);
		TextView alertItem = (TextView) getActivity().findViewById(R.id.item_alert);
		alertItem.setOnClickListener(this);

		TextView wifiView = (TextView) getActivity().findViewById(R.id.item_wifi_setting);
		if (CommonUtils.hasWifi(AppState.currentCamera)) {
			wifiView.setVisibility(View.VISIBLE);
			getActivity().findViewById(R.id.v_wifi_setting).setVisibility(View.VISIBLE);
			wifiView.setOnClickListener(this);
		} else {
			wifiView.setVisibility(View.GONE);
			getActivity().findViewById(R.id.v_wifi_setting).setVisibility(View.GONE);
		}

		// The IO type picks which rows show: both switches, only the night light, only the LED, or
		// neither. The OSD divider is made visible in the first three branches and left unchanged
		// otherwise.
		int ioType = CommonUtils.getIoType(AppState.currentCamera);
		if (ioType == CameraInfo.IO_TYPE_BOTH) {
			updateSwitchVisibility(true, true);
			getActivity().findViewById(R.id.v_nightlight).setVisibility(View.VISIBLE);
			getActivity().findViewById(R.id.v_led).setVisibility(View.VISIBLE);
			getActivity().findViewById(R.id.v_osd).setVisibility(View.VISIBLE);
		} else if (ioType == CameraInfo.IO_TYPE_NIGHTLIGHT) {
			updateSwitchVisibility(true, false);
			getActivity().findViewById(R.id.v_nightlight).setVisibility(View.VISIBLE);
			getActivity().findViewById(R.id.v_led).setVisibility(View.GONE);
			getActivity().findViewById(R.id.v_osd).setVisibility(View.VISIBLE);
		} else if (ioType == CameraInfo.IO_TYPE_LED) {
			updateSwitchVisibility(false, true);
			getActivity().findViewById(R.id.v_nightlight).setVisibility(View.GONE);
			getActivity().findViewById(R.id.v_led).setVisibility(View.VISIBLE);
			getActivity().findViewById(R.id.v_osd).setVisibility(View.VISIBLE);
		} else {
			updateSwitchVisibility(false, false);
			getActivity().findViewById(R.id.v_nightlight).setVisibility(View.GONE);
			getActivity().findViewById(R.id.v_led).setVisibility(View.GONE);
		}

	}

	/**
	 * Runs CheckHandleTask on the pool only when a current camera exists; otherwise only the log
	 * line runs.
	 */
	private void checkDeviceState() {
		LogUtil.logDebug(TAG, "checkDeviceState camera==null : " + (AppState.currentCamera == null));
		if(AppState.currentCamera !=null){
			LogUtil.logDebug(TAG, "checkDeviceState");
			AppState.cachedThreadPool.execute(new CheckHandleTask(this));
		}
	}

	/**
	 * The dialog is created once and reused. Its content view is set after show() on each call,
	 * and the delete-files checkbox starts from AppState.deleteHistoryFile.
	 */
	private void showDeleteDialog() {
		if (deleteDialog == null) {
			deleteDialog = new AlertDialog.Builder(getActivity()).create();
		}
		deleteDialog.show();
		Window window = deleteDialog.getWindow();
		window.setContentView(R.layout.delete_camera);
		Button ok = (Button) window.findViewById(R.id.bt_delete_ok);
		Button cancel = (Button) window.findViewById(R.id.bt_delete_cancel);
		deleteFileCheckBox = (CheckBox) window.findViewById(R.id.checkBox_delete_file);
		deleteFileCheckBox.setChecked(AppState.deleteHistoryFile);
		deleteFileCheckBox.setOnCheckedChangeListener(new DelHisFileListener(this));
		ok.setOnClickListener(new DeleteCameraClickListener(this));
		cancel.setOnClickListener(new DismissClickListener(this));

	}

	/**
	 * Shows connecting text and checks the handle; with no current camera nothing happens, and the
	 * pending switch request is not sent.
	 */
	private void connectDevice() {
		if (AppState.currentCamera != null) {
			showProgress(R.string.s_conncting);
			checkDeviceState();
		}
	}

	// puts the switch being changed back to the state stored in the activity
	final void refreshSwitchStates() {
		if (switchId == R.id.tb_nightlight) {
			nightLightSwitch.setOnCheckedChangeListener(null); // putting it back is no new change to send
			nightLightSwitch.setChecked(((MyCameraDetailFragmentActivity) getActivity()).openNightLight == 1);
			nightLightSwitch.setOnCheckedChangeListener(this);
		} else if (switchId == R.id.tb_led) {
			ledSwitch.setOnCheckedChangeListener(null);
			ledSwitch.setChecked(((MyCameraDetailFragmentActivity) getActivity()).openLed == 1);
			ledSwitch.setOnCheckedChangeListener(this);
		}
	}

	@Override
	public void onResume() {
		// Stores this fragment's handler in AppState.mainHandler each time the fragment resumes.
		AppState.mainHandler = messageHandler;
		// When the handle is online, posts 1673 for no HDR support or 1672 for support; any other
		// hdrSupport value posts nothing. When offline, it shows the cached HDR state for a camera
		// known to support HDR and checks the handle again.
		if (isDeviceHandleValid()) {
			hdrDone = true;
			if (AppState.currentCamera.getHdrSupport() == 0) {
				LogUtil.logDebug(TAG, "onResume 设备在线  不支持hdr");
				messageHandler.sendEmptyMessage(1673);
			} else if (AppState.currentCamera.getHdrSupport() == 1) {
				messageHandler.sendEmptyMessage(1672);
			}
		} else {
			if (AppState.currentCamera.getHdrSupport() == 1) {
				if (hdrView != null) {
					hdrView.setVisibility(View.VISIBLE);
				}
				if (hdrLayout != null) {
					hdrLayout.setVisibility(View.VISIBLE);
				}
				hdrSwitch.setChecked(AppState.currentCamera.isHdrOn());
			}
			checkDeviceState();
		}
		// The three flags are cleared last, after either branch, so each query must report before
		// finishSettingIfDone can close the dialog.
		devInfoDone = false;
		productInfoDone = false;
		hdrDone = false;
		super.onResume();
	}

	@Override
	public void onStop() {
		// (0, 0) closes any open progress or result dialog before the screen stops.
		handleConfigResult(0, 0);
		lastClickTime = 0;
		if (eventPollThread != null) {
			eventPollThread.stopPolling();
			eventPollThread = null;
		}
		super.onStop();
	}

}
