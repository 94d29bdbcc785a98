/*
 * Lets the user edit up to four alert email recipients for the current camera. On resume, the
 * comma-separated, URL-encoded receiver string in AppState.smtpConfig is decoded into four fields.
 * On the confirm button, each non-empty field is checked against an email pattern, and then the
 * fragment saves, fetches the SMTP config first, or logs in, depending on the device state. Saving
 * writes the encoded list back into AppState.smtpConfig, shows a loading dialog and runs
 * EmailReceiverSaveTask on the shared thread pool. The confirm button is hidden again in onStop.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HandleState;
import com.daltavia.sdk.StrData;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;
import com.welrolio.myipcviewerprodex.device.CgiCommands;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.extend.LoginThread;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 从设置里面的邮件设置进来的视图
 * 
 */
public class EmailReceiverFragment extends BaseFragment implements OnClickListener{

	/** this is loading dialog,show when server connecting */
	ConnectDialog loadingDialog = null;

	/**
	 * Replaced by the split result in loadReceivers, so its length follows the stored string
	 * rather than the number of fields.
	 */
	private String[] emails = new String[4];

	/**
	 * Receiver string as it stood just before saveReceivers overwrote
	 * AppState.smtpConfig.reciever.
	 */
	String originalReceiver = null;

	private EditText emailFirst, emailSecond, emailThird, emailFourth;

	private NoOpMessageListener callback = new AlertEmailHandler(this);

	/**
	 * Handler that sendMessage posts to; LoginThread also reports to it.
	 */
	private SmtpHandler handler = new SmtpHandler(callback,this);
	
	/**
	 * The dialog is created once and reused. Its key listener is reset on every show because
	 * updateProgress swaps in a different one.
	 */
	private void showLoading(int resId) {
		if (loadingDialog == null) {
			loadingDialog = new ConnectDialog(getActivity(), false);
		}
		loadingDialog.setOnKeyListener(new SmtpBackKeyListener(this));
		loadingDialog.showConnecting(resId);
		loadingDialog.show();
	}

	/**
	 * Message.obtain takes a pooled message; obj is set only when non-null, while arg1 is always
	 * set.
	 */
	void sendMessage(int what, int arg1, Object obj) {
		Message msg = Message.obtain();
		msg.what = what;
		if (obj != null) {
			msg.obj = obj;
		}
		msg.arg1 = arg1;
		handler.sendMessage(msg);
	}

	/**
	 * Validation of E-mail
	 */
	private boolean isValidEmail(String inputStr) {
		boolean valid = false;
		// Whole-string match. The local part is runs of letters or digits, each optionally
		// followed by a separator, and it must end on a letter or digit. The domain is one or more
		// labels, each with at most one inner hyphen and followed by a dot, then two or more
		// letters.
		String email = "^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
		Pattern emailPattern;
		// A null input or any matching error is swallowed here, so valid stays false.
		try {
			emailPattern = Pattern.compile(email);
			Matcher match = emailPattern.matcher(inputStr);
			valid = match.matches();
		} catch (Exception e) {
		}

		return valid;
	}

	private void initViews() {
		getActivity().findViewById(R.id.btn_navigate_left).setOnClickListener(
				EmailReceiverFragment.this);
		
		// The confirm button is made visible only while this screen is active; onStop hides it
		// again so other screens do not show it.
		getActivity().findViewById(R.id.btn_navigate_right_modifyok).setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.btn_navigate_right_modifyok).setOnClickListener(this);
		TextView title = (TextView) getActivity()
				.findViewById(R.id.navigate_title);
		title.setText(R.string.alert_email_receiver);

		emailFirst = (EditText) getActivity().findViewById(R.id.email_receiver_first);
		emailSecond = (EditText) getActivity().findViewById(R.id.email_receiver_sec);
		emailThird = (EditText) getActivity().findViewById(R.id.email_receiver_third);
		emailFourth = (EditText) getActivity().findViewById(R.id.email_receiver_fourth);
	}
	
	/**
	 * update connecting progress dialog
	 * 
	 * @param code
	 *            result code, 0 dismisses the dialog
	 */
	final void updateProgress(int code) {
		// After a result, the dialog gets SmtpDialogKeyListener in place of the listener set by
		// showLoading. Code 0 closes it; any other code is shown as a failed result.
		if (loadingDialog != null){
			loadingDialog.setOnKeyListener(new SmtpDialogKeyListener(this));
			if (code == 0){
				loadingDialog.dismiss();
			}
			else
				loadingDialog.showResultCode(false, code);
		}
	}
	

	/**
	 * 写入Email收件人
	 */
	final void loadReceivers() {
		// With no cached SMTP config, the fields are left as they are.
		if (AppState.smtpConfig != null) {
			try {
				// Example: a value decoding to "one,two,," splits into two elements because split
				// drops trailing empty strings, so only the first two fields are filled. Empty
				// entries in the middle are skipped by the isEmpty checks.
				emails = URLDecoder.decode(
						AppState.smtpConfig.reciever, "UTF-8").split(",");
				if (emails.length > 0 && !TextUtils.isEmpty(emails[0])) {
					emailFirst.setText(emails[0]);
				}
				if (emails.length > 1 && !TextUtils.isEmpty(emails[1])) {
					emailSecond.setText(emails[1]);
				}
				if (emails.length > 2 && !TextUtils.isEmpty(emails[2])) {
					emailThird.setText(emails[2]);
				}
				if (emails.length > 3 && !TextUtils.isEmpty(emails[3])) {
					emailFourth.setText(emails[3]);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 修改Email提交的内容
	 */
	public boolean sendEmailSetting() {
		// Sends the SMTP config as a CGI command over the camera handle, with a 1500 timeout
		// argument. It reports success only when the reply's first result element holds exactly 0;
		// an empty command, an empty reply or missing tags all give false.
		boolean flag = false;
		String cmd = CgiCommands
				.setSmtpConfig(AppState.smtpConfig);
		if (!TextUtils.isEmpty(cmd)) {
			StrData sd = new StrData();
			Integer len = -1;
			FosSdkJNI.CallCGIRaw(
					AppState.currentCamera.getHandle(), cmd, sd, len,
					1500);
			if (sd.str != null && !sd.str.equals("")) {
				String str = sd.str;
				// Example: a reply containing <result>0</result> gives start and end around the
				// single character 0, so ret is "0" and flag becomes true.
				int start = str.indexOf("<result>");
				int end = str.indexOf("</result>");
				if (start >= 0 && end >= 0) {
					int len_result = "<result>".length();
					int startParam = start + len_result;
					String ret = str.substring(startParam, end);
					if (ret.equals("0")) {
						flag = true;
					}
				}
			}
		}
		return flag;
	}

	/** validate inputs */
	private boolean validateInputs() {
		// Empty fields pass. The fields are checked in order, one to four, and the first non-empty
		// invalid field gets its own toast and ends the check.
		boolean valid = false;
		if (!TextUtils.isEmpty(emailFirst.getText())
				&& !isValidEmail(emailFirst.getText().toString())) {
			ToastUtil.showToastText(getActivity(),getString(R.string.email_receicer1_unvalid));
		}
		else if (!TextUtils.isEmpty(emailSecond.getText())
				&& !isValidEmail(emailSecond.getText().toString())) {
			ToastUtil.showToastText(getActivity(),getString(R.string.email_receicer2_unvalid));
		}
		else if (!TextUtils.isEmpty(emailThird.getText())
				&& !isValidEmail(emailThird.getText().toString())) {
			ToastUtil.showToastText(getActivity(),getString(R.string.email_receicer3_unvalid));
		}
		else if (!TextUtils.isEmpty(emailFourth.getText())
				&& !isValidEmail(emailFourth.getText().toString())) {
			ToastUtil.showToastText(getActivity(),getString(R.string.email_receicer4_unvalid));
		} else {
			valid = true;
		}

		return valid;
	}

	/**
	 * save Email receivers
	 */
	final void saveReceivers() {
		originalReceiver = AppState.smtpConfig.reciever;
		// All four fields are joined even when empty, so each keeps its position. Example: only
		// the first and third filled with a and c gives "a,,c,".
		String setValue = emailFirst.getText().toString() + ","
				+ emailSecond.getText().toString() + ","
				+ emailThird.getText().toString() + ","
				+ emailFourth.getText().toString();
		try {
			// Stored URL-encoded to match the decode in loadReceivers; the plain string is kept
			// only if UTF-8 is reported unsupported.
			AppState.smtpConfig.reciever = URLEncoder
					.encode(setValue, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			AppState.smtpConfig.reciever = setValue;
			e.printStackTrace();
		}

		// The loading dialog is shown before the save task is submitted, and the save runs off the
		// main thread on the shared pool.
		showLoading(R.string.alert_email_receiver_setting);

		AppState.cachedThreadPool.submit(new EmailReceiverSaveTask(
				this));
	}

	/**
	 * check if device is online or not
	 * 
	 * @return true is the device is online
	 */
	private boolean isDeviceOnline() {
		Integer statusVal = new Integer(-1);
		int status = FosSdkJNI.CheckHandle(
				AppState.currentCamera.getHandle(), statusVal);
		// handle states 2 and 4 count as connected
		return (status == HandleState.FOS_HANDLE_ONLINE || status == HandleState.FOS_HANDLE_ONLINE_LOGINERR);
	}

	/** connect to device */
	private void connectDevice() {
		showLoading(R.string.s_conncting);
		// Login runs on its own thread.
		new LoginThread(AppState.currentCamera, 1, handler)
				.start();
	}

	/**
	 * get email information
	 */
	final void fetchEmailInfo() {
		// Chosen by onClick when the device is online but AppState.smtpConfig is still null, since
		// saveReceivers writes into that config.
		showLoading(R.string.alert_email_info_getting);
		AppState.cachedThreadPool.submit(new FetchSmtpConfigTask(
				this));
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_navigate_left: {
				replaceFromLeft(getActivity().getSupportFragmentManager()
						.beginTransaction(),R.id.ll_mycameradetailfragmentactivity, new EmailSettingFragment());
				break;
			}
			case R.id.btn_navigate_right_modifyok: {
				// Inputs are validated before the connection is checked. Only an online device
				// with a cached SMTP config goes straight to saving.
				if (validateInputs()) {
					if (isDeviceOnline()) {
						if (AppState.smtpConfig != null){
							saveReceivers();
						}
						else
							fetchEmailInfo();
					} else {
						connectDevice();
					}
				}
				break;
			} 
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.alert_email_receiver, container, false);
	}
	@Override
	public void onResume() {
		super.onResume();
		// The root view must be focusable and focused for the Back-key listener to receive events.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new BackNavigationKeyListener(this));
		// Fields are refilled from AppState on every resume, so any edits not yet saved are
		// overwritten.
		loadReceivers();
	}
	@Override
	public void onStop() {
		super.onStop();
		getActivity().findViewById(R.id.btn_navigate_right_modifyok).setVisibility(View.GONE);
	}
	
}
