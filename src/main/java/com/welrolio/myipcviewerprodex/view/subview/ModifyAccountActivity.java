package com.welrolio.myipcviewerprodex.view.subview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseActivity;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.extend.LoginThread;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;

/**
 * 修改当前摄像头的用户名和密码（默认admin空密码时必须修改）
 */
public class ModifyAccountActivity extends BaseActivity implements View.OnClickListener {

    boolean loginInProgress = false;
    EditText usernameInput = null;
    private EditText passwordInput = null;
    EditText confirmInput = null;
    ConnectDialog progressDialog = null;
    ModifyAccountHandler handler;

    private void initViews() {
        // 初始化标题栏
        ((TextView) findViewById(R.id.navigate_title)).setText(R.string.fs_username_password_title);
        // 点击返回按钮
        findViewById(R.id.btn_navigate_left).setOnClickListener(this);
        // 点击确定按钮
        findViewById(R.id.btn_conn).setOnClickListener(this);
        // 初始化用户名、密码、确认密码输入框
        usernameInput = (EditText) findViewById(R.id.et_modify_user);
        passwordInput = (EditText) findViewById(R.id.et_modify_pwd);
        confirmInput = (EditText) findViewById(R.id.et_modify_pwd_confirm);
    }

    final void showLoading(int resId) {
        loginInProgress = true;
        if (progressDialog == null) {
            progressDialog = new ConnectDialog(this, false);
        }
        progressDialog.setOnKeyListener(new ModifyAccountBackKeyListener(this));
        progressDialog.showConnecting(resId);
        progressDialog.show();
    }

    final void hideLoading(int resId) {
        loginInProgress = false;
        if (progressDialog != null) {
            progressDialog.setOnKeyListener(null);
            progressDialog.setOnKeyListener(new ModifyAccountKeyListener(this));
            if (resId != 0) {
                progressDialog.showResultCode(false, resId);
            } else {
                progressDialog.dismiss();
            }
        }
    }

    private void modifyAccount() {
        String username = usernameInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        String confirm = confirmInput.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            usernameInput.requestFocus();
            ToastUtil.showWarningToast(this, R.string.s_blank_username);
        } else if (!password.equals(confirm)) {
            confirmInput.requestFocus();
            ToastUtil.showWarningToast(this, R.string.accountedit_pwd_not_match);
        } else if (!loginInProgress) {
            // 先登录当前摄像头，登录成功后修改账号
            showLoading(R.string.fs_logining);
            new LoginThread(AppState.currentCamera, -1, handler).start();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_navigate_left:
                finish();
                break;
            case R.id.btn_conn:
                modifyAccount();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modifyaccount);

        handler = new ModifyAccountHandler(new ModifyAccountCallback(this), this);
        initViews();
    }
}
