/*
 * Edits the camera's SMTP sender settings (server, port, TLS mode, user, password) and can send a
 * test mail. Form values are written into the shared AppState.smtpConfig, and pool tasks on
 * AppState.cachedThreadPool fetch, save or test that config. Each task reports through sendMessage
 * to messageHandler, and EmailSenderHandler then updates this fragment. If the device handle is
 * offline the screen logs in first, and if no config is cached it fetches one before saving. The
 * configLoaded and testPending flags turn a Test press before any successful save into a save
 * followed by a test.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HandleState;
import com.daltavia.sdk.SMTPConfig;
import com.daltavia.sdk.StrData;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.device.CgiCommands;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.extend.LoginThread;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 邮箱发件人设置 */

public class EmailSenderFragment extends BaseFragment implements OnClickListener {

	/**
	 * One progress dialog serves every request. It is created on first use, and its key listener
	 * is swapped between the Back-blocking and the no-op variants.
	 */
	ConnectDialog loadingDialog = null;
	private EditText serverEdit = null;
	private EditText portEdit = null;
	private Button tlsButton = null;
	private EditText userEdit = null;
	private EditText passwordEdit = null;
	
	/**
	 * The open TLS chooser, or null when none is showing; the Back listener checks it so Back
	 * closes the popup before leaving the screen.
	 */
	PopupWindow tlsPopup = null;
	/**
	 * Display names from R.array.tls, indexed directly by the config's tls code 0, 1 or 2 in
	 * fillFromConfig.
	 */
	private String[] tlsOptions;
	private int selectedTls = 0;
	
	/**
	 * The AppState.smtpConfig reference taken before a save. The failure handler puts it back into
	 * AppState, and the success handler clears it.
	 */
	SMTPConfig savedConfig = null;
	/**
	 * False until a save succeeds on this fragment instance, so Test saves first; the save-failure
	 * handler resets it to false.
	 */
	boolean configLoaded = false;
	/**
	 * Set when Test has to save first, so that a successful save goes on to sendTestEmail; it is
	 * cleared when the test ends or the port check fails.
	 */
	boolean testPending = false;

	/**
	 * Receives the parsed results; messageHandler passes it to SdkMessageHandler and holds this
	 * fragment only weakly.
	 */
	private NoOpMessageListener handler = new EmailSenderHandler(this);
	private WeakEmailHandler messageHandler = new WeakEmailHandler(handler,
			this);

	/**
	 * 获取数据的过程中显示进度
	 * 
	 * @param resStrId
	 *            进度提示字符串资源ID
	 */
	private void showProgress(int resStrId) {
		// Created once, then reused by later requests.
		if (loadingDialog == null) {
			loadingDialog = new ConnectDialog(getActivity(), false);
		}
		// Reinstalled on every request because hideProgress swaps in a different listener.
		loadingDialog.setOnKeyListener(new EmailSenderDialogKeyListener(this));
		loadingDialog.showConnecting(resStrId);
		loadingDialog.show();
	}
	
	/**
	 * Called from pool threads. what carries the SDK status or a 0/1 result, arg1 the operation
	 * code (178 fetch, 179 save and 180 test in the tasks shown), and obj an optional payload;
	 * posting through messageHandler keeps view work off the pool thread.
	 */
	void sendMessage(int msgType, int type, Object msgBody) {
		Message msg = Message.obtain();
		msg.what = msgType;
		// A null body leaves obj as Message.obtain returned it.
		if(msgBody!=null) {
			msg.obj = msgBody;
		}
		msg.arg1 = type;
		messageHandler.sendMessage(msg);
	}
	
	private boolean isValidEmail(String email) {
		// Any exception, such as matching a null string, yields false.
		try {
			Pattern pattern = Pattern.compile("^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
	        Matcher matcher = pattern.matcher(email);
	        return matcher.matches();
		} catch(Exception e) {
			return false;
		}
	}

	/**
	 * Views are looked up through the activity, because the navigation bar belongs to it, which is
	 * why this runs from onActivityCreated.
	 */
	private void bindViews() {
		TextView view = (TextView) getActivity().findViewById(
				R.id.navigate_title);

		view.setText(R.string.alert_email_sender);
		getActivity().findViewById(R.id.btn_navigate_left).setOnClickListener(
				this);
		// Shows the confirm button on the right, which leads to a save.
		getActivity().findViewById(R.id.btn_navigate_right_modifyok)
				.setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.btn_navigate_right_modifyok)
				.setOnClickListener(this);
		
		getActivity().findViewById(R.id.alert_email_test).setOnClickListener(this);
		
		serverEdit = (EditText)getActivity().findViewById(R.id.email_sender_server);
		portEdit = (EditText)getActivity().findViewById(R.id.email_sender_port);
		tlsButton = (Button)getActivity().findViewById(R.id.email_sender_tls);
		tlsButton.setOnClickListener(this);
		userEdit = (EditText)getActivity().findViewById(R.id.email_sender_user);
		passwordEdit = (EditText)getActivity().findViewById(R.id.email_sender_psw);
		
		// Entry order must follow the tls codes, since fillFromConfig uses a code as the array
		// index.
		tlsOptions = getActivity().getResources().getStringArray(R.array.tls);
		
	}

	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.alert_email_sender, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindViews();
	}


	/**
	 * This fragment listens to the navigation bar, the form, and the TLS popup's items, so all of
	 * their clicks arrive here.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		switch(id) {
		
		case R.id.btn_navigate_left:
			FragmentTransaction ft = getActivity()
			.getSupportFragmentManager().beginTransaction();
			replaceFromLeft(ft, R.id.ll_mycameradetailfragmentactivity,
			new EmailSettingFragment());
			break;
		case R.id.email_sender_tls:
			showTlsPopup();
			break;
		case R.id.alert_email_test:
			// After server and user pass validation, the screen saves first and chains the test
			// through testPending if no save has succeeded yet; otherwise it tests straight away.
			if(validateInput()) {
				if(configLoaded==false) {
					testPending = true;
					saveSettings();
				} else {
					sendTestEmail();
				}
			}
			break;
		// Tapping the popup's backdrop closes it and leaves the selection as it was.
		case R.id.email_tls_item:
			dismissTlsPopup();
			break;
		case R.id.email_tls_null:
			// Each TLS choice sets the button label and, if a config is cached, its tls code;
			// saveSettings later derives tls again from the button text.
			selectedTls = 0;
			tlsButton.setText(R.string.email_tls_null);
			if(AppState.smtpConfig!=null) {
				AppState.smtpConfig.tls = 0;
			}
			dismissTlsPopup();
			break;
		case R.id.email_tls_tls:
			selectedTls = 1;
			tlsButton.setText(R.string.email_tls_tls);
			if(AppState.smtpConfig!=null) {
				AppState.smtpConfig.tls = 1;
			}
			dismissTlsPopup();
			break;
		case R.id.email_tls_starttls:
			selectedTls = 2;
			tlsButton.setText(R.string.email_tls_starttls);
			if(AppState.smtpConfig!=null) {
				AppState.smtpConfig.tls = 2;
			}
			dismissTlsPopup();
			break;
		// Confirm logs in when offline, and login success then fetches. It fetches when no config
		// is cached, and fetch success then saves; otherwise it saves directly.
		case R.id.btn_navigate_right_modifyok:
			if (isDeviceConnected()) {
				if (AppState.smtpConfig != null) {
					saveSettings();
				} else {
					fetchEmailInfo();
				}
			} else {
				connectDevice();
			}
			break;
		}
		
		
	}
	
	
	@Override
	public void onResume()
	{
		super.onResume();
		// The root view must be focusable and focused to receive the key events the Back listener
		// handles.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new EmailSenderBackKeyListener(this));
		
		// Refills the form from the cached config every time the screen resumes.
		fillFromConfig();
	}
	
	/** 更新邮件信息到控件*/
    final void fillFromConfig() {
    	// Only non-empty strings and values other than -1 overwrite a field, so parts the config
    	// leaves unset keep whatever the field already shows.
    	if(AppState.smtpConfig!=null) {
    		if(!TextUtils.isEmpty(AppState.smtpConfig.server)) {
    			serverEdit.setText(AppState.smtpConfig.server);
    		}
    		if(AppState.smtpConfig.port!=-1) {
    			portEdit.setText(Integer.toString(AppState.smtpConfig.port));
    		}
    		if(AppState.smtpConfig.tls!=-1) {
    			// The code indexes tlsOptions directly; a tls of 2, for example, shows the third
    			// entry.
    			tlsButton.setText(tlsOptions[AppState.smtpConfig.tls]);
    		}
    		if(!TextUtils.isEmpty(AppState.smtpConfig.user)) {
    			userEdit.setText(AppState.smtpConfig.user);
    		}
    		if(!TextUtils.isEmpty(AppState.smtpConfig.password)) {
    			passwordEdit.setText(AppState.smtpConfig.password);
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
		// Replaces the Back-blocking listener set by showProgress. A code of 0 means success and
		// dismisses the dialog; any other value is a string resource the dialog shows as a failure
		// result.
		if (loadingDialog != null) {
			loadingDialog.setOnKeyListener(new EmailSenderNoopKeyListener(this));
			if (strresultCode == 0) {
				loadingDialog.dismiss();
			} else {
				loadingDialog.showResultCode(false, strresultCode);
			}
		}
	}
	
	/**
	 * Inflates the drop-down layout into a full-screen PopupWindow on a translucent background,
	 * and makes this fragment the click listener for the three TLS items and the backdrop.
	 */
	private void showTlsPopup() {
		LayoutInflater inflate = null;
		if(inflate==null) {
			inflate = (LayoutInflater) getActivity()
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		View tmpView = inflate.inflate(R.layout.drop_down_item,
				null, true);
		if (tmpView != null) {
			tlsPopup = new PopupWindow(tmpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		tlsPopup.setAnimationStyle(R.style.animFade);
		// With a background drawable set, touches outside the content can close the window.
		tlsPopup.setOutsideTouchable(true);
		tlsPopup.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bg_black_tran));
		tlsPopup.showAtLocation(tmpView, Gravity.CENTER, 0, 0);
		
		tmpView.findViewById(R.id.email_tls_null).setOnClickListener(this);
		tmpView.findViewById(R.id.email_tls_tls).setOnClickListener(this);
		tmpView.findViewById(R.id.email_tls_starttls).setOnClickListener(this);

		tlsPopup.showAtLocation(
				(LinearLayout) getActivity().findViewById(
						R.id.alert_email_sender), Gravity.CENTER, 0, 0);
		tmpView.findViewById(R.id.email_tls_item).setOnClickListener(this);
	}
	
	final void dismissTlsPopup() {
		if(tlsPopup != null) {
			tlsPopup.dismiss();
			// Setting the field to null tells the Back listener that no popup is open.
			tlsPopup = null;
		}
	}
	
	/**
	 * The test uses whatever AppState.smtpConfig holds, so the form's values reach it only through
	 * a successful save.
	 */
	final void sendTestEmail() {
		showProgress(R.string.email_testing);
		AppState.cachedThreadPool.submit(new SmtpTestTask(this));
	}
	
	/**
	 * Checks run in order and only the first failure is toasted: empty server, empty user, then a
	 * user that is not an email address. The port is checked later, in saveSettings.
	 */
	private boolean validateInput(){
		boolean valid = false;
		
		if (TextUtils.isEmpty(serverEdit.getText())) {
			ToastUtil.showToastResId(getActivity(),
					R.string.email_server_address_failed);
		} else if (TextUtils.isEmpty(userEdit.getText())) {
			ToastUtil.showToastResId(getActivity(),
					R.string.email_user_failed);
		} else if (!isValidEmail(userEdit.getText().toString())) {
			ToastUtil.showToastResId(getActivity(),
					R.string.email_sender_failed);
		} else {
			valid = true;
		}
		
		return valid;
	}
	

	/**
     *	是否连设备
     * @return
     */
    private boolean isDeviceConnected() {
        // A handle that is online, or online with a login error, counts as connected; any other
        // state leads callers to log in again.
        Integer result = new Integer(-1);
        int state = FosSdkJNI.CheckHandle(AppState.currentCamera.getHandle(), result);
        return (HandleState.FOS_HANDLE_ONLINE == state || HandleState.FOS_HANDLE_ONLINE_LOGINERR == state);
    }
    
    private void connectDevice() {
    	// LoginThread reports to messageHandler, and login success then fetches the config.
    	showProgress(R.string.s_conncting);
    	new LoginThread(AppState.currentCamera, 1, messageHandler).start();
    }
    
    /**
     * The success handler stores the fetched config and immediately saves the form into it.
     */
    final void fetchEmailInfo() {
		showProgress(R.string.alert_email_info_getting);
		AppState.cachedThreadPool.submit(new SmtpConfigFetchTask(this));
	}
	final void saveSettings() {
		// The port must be one to five digits: "587" passes, while "" and "123456" fail. A failure
		// also cancels any pending test.
		if (!portEdit.getText().toString().matches("\\d{1,5}")) {
			testPending = false;
			ToastUtil.showToastResId(getActivity(), R.string.email_port_failed);
			return;
		}
		// Keeps the reference held before the form is written, so the failure handler can put it
		// back into AppState.
		savedConfig = AppState.smtpConfig;
		AppState.smtpConfig.server = serverEdit.getText().toString();
		AppState.smtpConfig.port = Integer.parseInt(portEdit.getText().toString());
		// The TLS code comes from the button text: exactly "TLS" gives 1, "STARTTLS" gives 2, and
		// anything else gives 0.
		if(tlsButton.getText().toString().equals("TLS")) {
			AppState.smtpConfig.tls = 1;
		} else if(tlsButton.getText().toString().equals("STARTTLS")) {
			AppState.smtpConfig.tls = 2;
		} else {
			AppState.smtpConfig.tls = 0;
		}
		AppState.smtpConfig.user = userEdit.getText().toString();
		AppState.smtpConfig.password = passwordEdit.getText().toString();
		showProgress(R.string.alert_email_info_setting);
		// SmtpSaveTask calls sendSmtpConfig on a pool thread and posts 0 or 1 with code 179.
		AppState.cachedThreadPool.submit(new SmtpSaveTask(this));
    }
    
    
    /**
     * Runs on a pool thread. It builds a CGI request from the config, sends it and reads the XML
     * reply, returning true only when the text between the first "<result>" and "</result>" is
     * exactly "0". For example "<result>0</result>" gives true, while "<result>-1</result>" or an
     * empty reply gives false.
     */
    public boolean sendSmtpConfig() {
    	boolean retval = false;
    	String url = CgiCommands.setSmtpConfig(AppState.smtpConfig);
    	// An empty URL skips the request, so the method returns false.
    	if(!TextUtils.isEmpty(url)){
			StrData result = new StrData();
			Integer cgiResult = -1;
			FosSdkJNI.CallCGIRaw(AppState.currentCamera.getHandle(), url, result, cgiResult, 1500);
			if (result.str != null && !result.str.equals("")) {
	    		String resXmlStr = result.str;
	    		int start = resXmlStr.indexOf("<result>");
	    		int end = resXmlStr.indexOf("</result>");

	    		if ((start >= 0) && (end >= 0)) {
	    			String subStr = resXmlStr.substring(start + "<result>".length(), end);
	    			if(subStr.equals("0")) {
	    				retval = true;
	    			}
	    		}
			}
		}
		return retval;
    }

}
