/*
 * Screen with the on/off switch for e-mail alerts and links to the sender and receiver screens. On
 * resume it installs its handler as AppState.mainHandler and fetches the SMTP config, logging in
 * first if the handle is offline; results reach EmailSettingHandler through messageHandler. A
 * toggle flips smtpConfig.isEnable before the device confirms, saves it on a pool thread, and a
 * failed save flips the switch back. loadStage records whether a fetch has succeeded, so a later
 * login knows whether to fetch or to toggle.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HandleState;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.extend.LoginThread;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;

public class EmailSettingFragment extends BaseFragment implements
OnClickListener {

	ConnectDialog loadingDialog = null;
	/**
	 * Its checked state is set from enabled by setEnabledUi, toggleEnable and the save-failure
	 * handler.
	 */
	ToggleButton enableSwitch = null;
	private LinearLayout settingsLayout = null;
	private View settingsDivider = null;
	private int even = -1;
	/**
	 * 0 until a config fetch succeeds, then 1; every resume resets it to 0.
	 */
	int loadStage = 0;
	/**
	 * Local copy of smtpConfig.isEnable == 1. toggleEnable flips it before the save, and the
	 * failure handler flips it back.
	 */
	boolean enabled = false;

	private NoOpMessageListener handler = new EmailSettingHandler(this);
	private WeakEmailSettingHandler messageHandler = new WeakEmailSettingHandler(handler, this);
	
	private void showProgress(int resStrId) {
		if (loadingDialog == null) {
			loadingDialog = new ConnectDialog(getActivity(), false);
		}
		// Reinstalled on every request because hideProgress swaps in a different listener.
		loadingDialog.setOnKeyListener(new EmailSettingDialogKeyListener(this));
		loadingDialog.showConnecting(resStrId);
		loadingDialog.show();
	}

	/**
	 * Works like the sender screen's sendMessage: the status goes in what, the operation code in
	 * arg1 and an optional payload in obj.
	 */
	void sendMessage(int msgType, int type, Object msgBody) {
		Message msg = Message.obtain();
		msg.what = msgType;
		if (msgBody != null) {
			msg.obj = msgBody;
		}
		msg.arg1 = type;
		messageHandler.sendMessage(msg);
	}

	private void bindViews() {
		TextView view = (TextView) getActivity().findViewById(
				R.id.navigate_title);

		view.setText(R.string.alert_email_setting);
		getActivity().findViewById(R.id.btn_navigate_left).setOnClickListener(
				this);
		
		settingsLayout = (LinearLayout)getActivity().findViewById(R.id.ll_alert_eamil);
		settingsDivider = getActivity().findViewById(R.id.v_alert_email);
		getActivity().findViewById(R.id.alert_email_receiver_setting).setOnClickListener(this);
		getActivity().findViewById(R.id.alert_email_sender_setting).setOnClickListener(this);
		
		enableSwitch = (ToggleButton)getActivity().findViewById(R.id.tb_alert_email_switch);
		enableSwitch.setOnClickListener(this);
	}
	
	/**
	 * Shows the sender and receiver section with its divider only when enabled, then syncs the
	 * switch to match.
	 */
	private void setEnabledUi(boolean isEnabled) {
		if (isEnabled) {
			if(settingsDivider!=null) {
				settingsDivider.setVisibility(View.VISIBLE);
			}
			if(settingsLayout!=null) {
				settingsLayout.setVisibility(View.VISIBLE);
			}
		} else {
			if(settingsDivider!=null) {
				settingsDivider.setVisibility(View.GONE);
			}
			if(settingsLayout!=null) {
				settingsLayout.setVisibility(View.GONE);
			}
		}
		enableSwitch.setChecked(isEnabled);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.alert_email_setting, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindViews();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btn_navigate_left:
			FragmentTransaction ft = getActivity().getSupportFragmentManager()
			.beginTransaction();
			replaceFromLeft(ft, R.id.ll_mycameradetailfragmentactivity,
					new CameraSettingFragment());
			break;
		// toggleEnable sets the switch from enabled rather than relying on the state the tap left
		// it in. When offline, the login that follows toggles only if loadStage is already 1.
		case R.id.tb_alert_email_switch:
			if (isDeviceConnected()) {
				if (AppState.smtpConfig != null) {
					toggleEnable();
				} else {
					requestSettings();
				}
			} else {
				connectDevice();
			}
			break;
		case R.id.alert_email_sender_setting:
			ft = getActivity().getSupportFragmentManager().beginTransaction();
			replaceFromRight(ft, R.id.ll_mycameradetailfragmentactivity,
					new EmailSenderFragment());
			break;
		case R.id.alert_email_receiver_setting:
			ft = getActivity().getSupportFragmentManager().beginTransaction();
			replaceFromRight(ft, R.id.ll_mycameradetailfragmentactivity,
					new EmailReceiverFragment());
			break;
		}

	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Makes this screen's handler the app-wide main handler while it is shown.
		AppState.mainHandler = messageHandler;
		// A reset stage makes a login that finishes now fetch rather than toggle.
		loadStage = 0;
		if (isDeviceConnected()) {
			requestSettings();
		} else {
			connectDevice();
		}
		
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		// Back, acted on only at release and always consumed, returns to CameraSettingFragment.
		getView().setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_UP) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						FragmentTransaction ft = getActivity()
								.getSupportFragmentManager()
								.beginTransaction();
						replaceFromLeft(ft,
								R.id.ll_mycameradetailfragmentactivity,
								new CameraSettingFragment());
						return true;
					}
				}
				return false;
			}
		});
	}
	
	final void refreshState() {
		// Does nothing until a config has been fetched; an isEnable of 1 means on, and any other
		// value means off.
		if(AppState.smtpConfig!=null) {
			if (AppState.smtpConfig.isEnable == 1) {
				setEnabledUi(true);
				enabled = true;
			} else {
				setEnabledUi(false);
				enabled = false;
			}
		}
	}
	
	/**
	 * 获取数据的过程中隐藏进度
	 * 
	 * @param strresultCode
	 *            显示在提示框的最下面的结果消息
	 */
	final void hideProgress(int strresultCode) {
		// Replaces the Back-blocking listener. A code of 0 dismisses the dialog; any other value
		// is a string resource shown as a failure result.
		if (loadingDialog != null) {
			loadingDialog.setOnKeyListener(new EmailSettingNoopKeyListener(this));
			if (strresultCode == 0) {
				loadingDialog.dismiss();
			} else {
				loadingDialog.showResultCode(false, strresultCode);
			}
		}
	}
	
	/**
     *	是否连设备
     * @return
     */
    private boolean isDeviceConnected() {
        // Same rule as the sender screen: online, or online with a login error, counts as
        // connected.
        Integer result = new Integer(-1);
        int state = FosSdkJNI.CheckHandle(AppState.currentCamera.getHandle(), result);
        return (HandleState.FOS_HANDLE_ONLINE == state || HandleState.FOS_HANDLE_ONLINE_LOGINERR == state);
    }

    private void connectDevice() {
		showProgress(R.string.s_conncting);
		new LoginThread(AppState.currentCamera, 1, messageHandler).start();
	}
    
    /**
     * Also called again by the handler once the product info has been stored.
     */
    final void requestSettings() {
		showProgress(R.string.alert_email_info_getting);
		AppState.cachedThreadPool.submit(new EmailSettingFetchTask(this));
	}
    
    final void toggleEnable() {
    	showProgress(R.string.alert_email_info_setting);
    	// The flag and the switch flip before the device answers, and the save-failure handler
    	// flips both back. AppState.smtpConfig must be non-null here, which the click path checks.
    	enabled = !enabled;
		enableSwitch.setChecked(enabled);
    	if(enabled) {
    		AppState.smtpConfig.isEnable = 1;
    	} else {
    		AppState.smtpConfig.isEnable = 0;
    	}
    	AppState.cachedThreadPool.submit(new EmailSettingSaveTask(this));
    }


}
