/*
 * Lets the user enter a camera username and password, with the connection details passed in the
 * "ipc_connect_info" extra shown read-only for context. On connect it posts a Message with what
 * 1680 and a two-element String array to whatever handler is registered in AppState.mainHandler,
 * then closes. The screen returns no activity result, so that shared handler is the only channel
 * back to the caller.
 */
package com.welrolio.myipcviewerprodex.view.subview.add;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseActivityAdd;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.userwidget.PasswordInputVisible;

public class IPCamera_Add_ModifyAccount extends BaseActivityAdd implements View.OnClickListener {

	private EditText infoEdit = null;
	private EditText usernameEdit = null;
	private PasswordInputVisible passwordInput = null;

	private void initViews() {
		// 初始化标题栏
		((TextView) findViewById(R.id.navigate_title)).setText(R.string.fs_username_password_title);
		// 初始化连接信息输入框
		infoEdit = (EditText) findViewById(R.id.et_info);
		// 初始化用户名输入框
		usernameEdit = (EditText) findViewById(R.id.et_ipc_user);
		// 初始化密码输入框
		passwordInput = (PasswordInputVisible) findViewById(R.id.et_ipc_pwd);
		// 隐藏标题栏右侧按钮
		findViewById(R.id.btn_navigate_right).setVisibility(View.GONE);
		// 点击返回按钮
		findViewById(R.id.btn_navigate_left).setOnClickListener(this);
		// 点击连接按钮
		findViewById(R.id.btn_conn).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_navigate_left:
			finish();
			break;
		case R.id.btn_conn:
			String username = usernameEdit.getText().toString().trim();

			// Only the username is required: if it is blank after trimming, a warning shows and
			// the screen stays open. The password may be empty.
			if (TextUtils.isEmpty(username)) {
				ToastUtil.showWarningToast(this, R.string.s_input_camera_username);
				return;
			}
			// Index 0 holds the username and index 1 the trimmed password, so the receiver of
			// message 1680 must read the array in this order.
			String[] usernameAndPwd = new String[] { username, passwordInput.editText.getText().toString().trim() };
			Message msg = new Message();
			msg.what = 1680;
			msg.obj = usernameAndPwd;
			// If no handler is registered, the values are dropped, but the screen still finishes.
			if (AppState.mainHandler != null) {
				AppState.mainHandler.sendMessage(msg);
			}
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ipcamera_add_modifyaccount);

		initViews();
		String connectInfo = getIntent().getStringExtra("ipc_connect_info");
		infoEdit.setText(connectInfo);
	}
}
