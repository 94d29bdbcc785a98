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
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

/**
 * 用户名或密码错误后重新输入当前摄像头的账号，登录验证后保存
 */
public class MyCameraAccountConfirmActivity extends BaseActivity implements View.OnClickListener {

    CameraInfo cameraInfo = null;
    Runnable saveAccountTask = new AccountConfirmTask(this);
    EditText accountNameInput = null;
    EditText passwordInput = null;
    AccountConfirmHandler handler;
    private ConnectDialog loadingDialog = null;

    private void initViews() {
        // 初始化标题栏
        ((TextView) findViewById(R.id.navigate_title)).setText(R.string.fs_username_password_title);
        // 点击返回按钮
        findViewById(R.id.btn_navigate_left).setOnClickListener(this);
        // 点击确定按钮
        findViewById(R.id.btn_conn).setOnClickListener(this);
        // 初始化用户名、密码输入框
        accountNameInput = (EditText) findViewById(R.id.et_account_name);
        passwordInput = (EditText) findViewById(R.id.et_account_pwd);

        accountNameInput.setText(AppState.currentCamera.getUsername());
    }

    final void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ConnectDialog(this, false);
            loadingDialog.setOnKeyListener(new AccountConfirmKeyListener(this));
        }
        loadingDialog.resetConnecting();
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    final void hideLoading(int resId) {
        if (loadingDialog != null) {
            if (resId != 0) {
                loadingDialog.showResultCode(false, resId);
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    final void showLoginError(int resId) {
        hideLoading(0);
        ToastUtil.showWarningToast(this, resId);
    }

    final void closeAppSession() {
        // 注销验证用的摄像头
        CommonUtils.logoutCamera(cameraInfo);
        cameraInfo = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_navigate_left:
                finish();
                break;
            case R.id.btn_conn:
                if (TextUtils.isEmpty(accountNameInput.getText().toString().trim())) {
                    accountNameInput.requestFocus();
                    ToastUtil.showWarningToast(this, R.string.s_input_camera_username);
                    return;
                }
                showLoading(getResources().getString(R.string.fs_logining));
                AppState.cachedThreadPool.execute(new AccountConfirmLoginTask(this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycamera_account_confirm);

        handler = new AccountConfirmHandler(this, new AccountConfirmCallback(this), this);
        initViews();
    }
}
