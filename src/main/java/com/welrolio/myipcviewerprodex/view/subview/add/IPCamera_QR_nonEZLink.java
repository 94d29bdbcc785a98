/*
 * Adds a camera by a UID passed in the "uid_result" extra, using a username (prefilled as admin)
 * and a password of at most 12 characters typed by the user. Each time the screen resumes with an
 * active network, it validates the fields and starts a login thread. The thread reports to
 * NonEZLinkHandler, whose outcome can lead to addDevice storing the camera and saveAndSync
 * reloading the camera list. While the screen is in front, AppState.mainHandler points to this
 * screen's handler.
 */
package com.welrolio.myipcviewerprodex.view.subview.add;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.daltavia.sdk.FosDiscovery_Node;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseActivityAdd;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.extend.LoginThread;
import com.welrolio.myipcviewerprodex.task.LoadCamerasTask;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;
import com.welrolio.myipcviewerprodex.userwidget.PasswordInputVisible;
import com.welrolio.myipcviewerprodex.util.CommonUtils;
import com.welrolio.myipcviewerprodex.view.subview.IPCameraAddActivity;

public class IPCamera_QR_nonEZLink extends BaseActivityAdd implements View.OnClickListener {

    NonEZLinkHandler handler;
    private final String tag = IPCamera_QR_nonEZLink.class.getSimpleName();
    EditText uidEdit = null;
    private EditText usernameEdit = null;
    private PasswordInputVisible passwordInput = null;
    ConnectDialog loadingDialog = null;
    CameraInfo deviceInfo = null;
    FosDiscovery_Node discoveredNode = null;
    /**
     * Only saveAndSync sets connecting, and nothing shown here clears it.
     */
    boolean loading = false, connecting = false;
    private LoginThread loginThread = null;
    private NoOpMessageListener loginCallback = new NonEZLinkCallback(this);

    public IPCamera_QR_nonEZLink() {
        super();
    }

    private void initViews() {
        // 初始化标题栏
        ((TextView) findViewById(R.id.navigate_title)).setText(R.string.add_camera_setup_head);
        // 隐藏标题栏右侧按钮
        findViewById(R.id.btn_navigate_right).setVisibility(View.GONE);
        // 点击返回按钮
        findViewById(R.id.btn_navigate_left).setOnClickListener(this);
        // 点击确定按钮
        findViewById(R.id.btn_conn).setOnClickListener(this);
        // 初始化UID输入框
        uidEdit = (EditText) findViewById(R.id.et_uid);
        // 初始化用户名输入框
        usernameEdit = (EditText) findViewById(R.id.et_ipc_user);
        // 初始化密码输入框
        passwordInput = (PasswordInputVisible) findViewById(R.id.pwi_ipc_pwd);
        // 设置密码最大长度为12
        InputFilter[] filters = {new InputFilter.LengthFilter(12)};
        // The length filter makes the field reject typed or pasted text beyond 12 characters,
        // instead of trimming it later.
        passwordInput.editText.setFilters(filters);

        // Default credentials appear before onResume's automatic connect attempt, so with an
        // untouched form that attempt uses admin and an empty password.
        usernameEdit.setText("admin");
        passwordInput.editText.setText("");
    }

    private void showLoading(int resId) {
        loading = true;
        if (loadingDialog == null) {
            loadingDialog = new ConnectDialog(this, false);
            loadingDialog.setOnKeyListener(new NonEZLinkKeyListener(this));
        }
        loadingDialog.showConnecting(resId);
        loadingDialog.show();
    }

    /**
     * Only one login runs at a time. While loginThread is set, another call, such as a repeated
     * onResume, only shows a toast. hideLoading clears it.
     */
    final void login(CameraInfo camera) {
        if (camera != null && loginThread == null) {
            showLoading(R.string.fs_logining);
            loginThread = new LoginThread(camera, -1, handler);
            loginThread.start();
        } else {
            ToastUtil.showToastResId(this, R.string.fs_logining);
        }
    }

    /**
     * Clears loginThread so login can run again, then swaps in the no-op key listener. A
     * resultCode of 0 dismisses the dialog, and any other value is shown as a failure.
     */
    final void hideLoading(int resultCode) {
        loading = false;
        loginThread = null;
        if (loadingDialog != null) {
            loadingDialog.setOnKeyListener(null);
            loadingDialog.setOnKeyListener(new NonEZLinkNoopKeyListener(this));
            if (resultCode != 0) {
                loadingDialog.showResultCode(false, resultCode);
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Returns false and shows a toast when there is no active network, or when the active network
     * is not connected.
     */
    private boolean checkNetwork() {
        boolean netconnected = false;
        ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = conn.getActiveNetworkInfo();
        if (net != null && net.isConnected()) {
            netconnected = true;
        } else {
            // 没有网络
            ToastUtil.showToastText(this,
                    getResources().getString(R.string.add_camera_no_net_tip, true));
            netconnected = false;
        }
        return netconnected;
    }

    /**
     * Builds a new CameraInfo from the current fields each time. The password may be empty,
     * because validateInputs checks only the UID and the username.
     */
    private void connect() {
        boolean passed = validateInputs();
        if (passed) {
            String did = uidEdit.getText().toString().trim();
            String username = usernameEdit.getText().toString().trim();
            String pwd = passwordInput.editText.getText().toString().trim();

            deviceInfo = new CameraInfo();

            deviceInfo.setUid(did);
            deviceInfo.setUsername(username);
            deviceInfo.setPassword(pwd);

            deviceInfo.setAddType(CameraInfo.ADD_MODE_UID);
            login(deviceInfo);
        }
    }

    /**
     * The UID is checked before the username, so focus and the warning go to the first blank
     * field.
     */
    private boolean validateInputs() {
        boolean passed = false;
        String did = uidEdit.getText().toString().trim();
        String username = usernameEdit.getText().toString().trim();

        if (TextUtils.isEmpty(did)) {
            uidEdit.requestFocus();
            ToastUtil.showWarningToast(this, R.string.s_uid_blank);
        } else if (TextUtils.isEmpty(username)) {
            usernameEdit.requestFocus();
            ToastUtil.showWarningToast(this, R.string.s_blank_username);
        } else {
            passed = true;
        }
        return passed;
    }

    /**
     * Stores deviceInfo and reports the result as a handler message: 1801 if addCamera returned
     * -1, otherwise 1800.
     */
    final void addDevice() {
        if (loadingDialog != null) {
            loadingDialog.setMessage(getResources().getString(R.string.s_add_device));
        }
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        long id = databaseHelper.addCamera(deviceInfo);
        if (-1 == id) {
            handler.sendEmptyMessage(1801);
        } else {
            handler.sendEmptyMessage(1800);
        }
    }

    /**
     * Logs out this camera and all sessions, then reloads the camera list on the shared pool.
     * LoadCamerasTask reports back to handler.
     */
    final void saveAndSync() {
        connecting = true;
        CommonUtils.logoutCamera(deviceInfo);
        CommonUtils.logoutAll();
        AppState.cachedThreadPool.execute(new LoadCamerasTask(this, handler));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, IPCameraAddActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_navigate_left:
                Intent intent = new Intent(this, IPCameraAddActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_conn:
                // All sessions are logged out before a new login is attempted.
                CommonUtils.logoutAll();
                connect();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipcamera_qr_nonezlink);
        // Keeps the display on so it does not sleep while the login runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The handler must exist before onResume, which both registers it and may start a login
        // that reports to it.
        handler = new NonEZLinkHandler(loginCallback, this);
        initViews();

        String uid = getIntent().getStringExtra("uid_result");
        if (!TextUtils.isEmpty(uid)) {
            uidEdit.setText(uid);
        } else {
            ToastUtil.showWarningToast(IPCamera_QR_nonEZLink.this, R.string.s_uid_blank);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppState.mainHandler = handler;
        // This check runs on every resume, not only the first. Returning to the screen with a
        // network therefore retries the connection, or shows a toast if a login is still running.
        if (checkNetwork()) {
            connect();
        }
    }
}
