/*
 * Adds a camera by a UID passed in the "uid_result" extra. When the activity first resumes, it
 * reads the phone's current Wi-Fi SSID and security type. If device discovery already knows the
 * UID, it logs in with admin and an empty password. When the connect button is pressed and
 * discovery does not know the UID, it starts a smart-connect run. The last character before the
 * final three chooses run A or B, and each run starts a ping thread and a connect thread together.
 * Login results arrive on QrHandler, which can lead to addDevice and then saveAndSync.
 */
package com.welrolio.myipcviewerprodex.view.subview.add;

import android.content.Intent;
import android.graphics.Paint;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daltavia.sdk.FosDiscovery_Node;
import com.zendevo.xiaodufosbaby.sdk.MTKAPI;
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
import com.welrolio.myipcviewerprodex.wifi.WifiHelper;

import java.util.List;

public class IPCamera_QR extends BaseActivityAdd implements View.OnClickListener {
    /**
     * This counter is static, so it is shared by every instance. While it is zero, login shows the
     * first-attempt message, and otherwise the retry message.
     */
    static int loginCount = 0;
    QrHandler handler;
    EditText uidEdit = null;
    EditText ssidEdit = null;
    PasswordInputVisible wifiPwdInput = null;
    ConnectDialog loadingDialog = null;
    CameraInfo deviceInfo = null;
    FosDiscovery_Node discoveredNode = null;
    /**
     * showLoading sets loading and hideLoading clears it. The connect button is ignored while
     * connecting is true.
     */
    boolean loading = false, connecting = false;
    /**
     * Stays -1 until loadWifiInfo finds the current network in the scan results. It is then 0 for
     * open, 1 for WEP, 2 for WPA, 3 for WPA2, or 4 when both WPA and WPA2 are advertised.
     */
    byte securityType = -1;
    private LoginThread loginThread = null;
    /**
     * The A and B groups mirror each other. connectSmart fills in one group, chosen by the UID
     * pattern.
     */
    boolean smartModeA = false;
    final int smartTimeoutA = 30000;
    final int smartMaxWaitA = 120000;
    Thread pingThreadA = null;
    private Runnable pingTaskA = new PingTaskA(this);
    private Thread connectThreadA = null;
    private Runnable connectTaskA = new ConnectTaskA(this);
    boolean smartModeB = false;
    final int pollInterval = 500;
    private final int smartTimeoutB = 30000;
    final int smartMaxWaitB = 120000;
    private final int retryInterval = 1000;
    Thread pingThreadB = null;
    private Runnable pingTaskB = new PingTaskB(this);
    private Thread connectThreadB = null;
    private Runnable connectTaskB = new ConnectTaskB(this);
    private NoOpMessageListener callback = new IPCameraQrCallback(this);
    private boolean firstResume = true;

    public IPCamera_QR() {
        super();
    }

    /**
     * Only one login runs at a time. While loginThread is set, another call only shows a toast,
     * and hideLoading clears it so the next attempt can start. The thread reports back through
     * handler, so handler must exist first.
     */
    final void login(CameraInfo camera) {
        if (camera != null && loginThread == null) {
            if(loginCount == 0) {
                showLoading(R.string.fs_logining);
            }else{
                showLoading(R.string.s_logining_again);
            }

            loginThread = new LoginThread(camera, -1, handler);
            loginThread.start();
        } else {
            ToastUtil.showToastResId(IPCamera_QR.this, R.string.fs_logining);
        }
    }

    private void initViews() {
        ((TextView) findViewById(R.id.navigate_title)).setText(R.string.add_camera_setup_head);

        uidEdit = (EditText) findViewById(R.id.et_uid);
        ssidEdit = (EditText) findViewById(R.id.et_ssid);
        wifiPwdInput = (PasswordInputVisible) findViewById(R.id.et_wifi_pwd);

        findViewById(R.id.btn_navigate_right).setVisibility(View.GONE);
        findViewById(R.id.btn_navigate_left).setOnClickListener(this);
        findViewById(R.id.btn_conn).setOnClickListener(this);
        findViewById(R.id.btn_reset_guid).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_reset_guid)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * The dialog is built once and then reused. Its cancel key listener is attached only when it
     * is created, so after hideLoading swaps in the no-op listener, it stays that way until onStop
     * discards the dialog.
     */
    private void showLoading(int resId) {
        loading = true;
        if (loadingDialog == null) {
            loadingDialog = new ConnectDialog(this, false);
            loadingDialog.setOnKeyListener(new QrKeyListener(this));
        }
        loadingDialog.showConnecting(resId);
        loadingDialog.show();
    }

    /**
     * This is the automatic path from onResume. It logs in with admin and an empty password only
     * when discovery already knows the UID. If discovery does not know it, nothing happens: unlike
     * connectAfterCheck, it does not fall back to smart connect.
     */
    private void connectByNode() {
        String uid = uidEdit.getText().toString().trim();
        deviceInfo = new CameraInfo();
        deviceInfo.setUid(uid);
        deviceInfo.setUsername("admin");
        deviceInfo.setPassword("");

        deviceInfo.setAddType(CameraInfo.ADD_MODE_UID);
        FosDiscovery_Node node = CommonUtils.findDeviceByUid(uid);
        if (node != null) {
            deviceInfo.setType(node.type);
            login(deviceInfo);
        }
    }

    /**
     * Resets the busy state so that login and connectSmart can start new threads. A resultCode of
     * 0 simply dismisses the dialog. Any other value is shown as a failure in the dialog, which
     * stays visible.
     */
    final void hideLoading(int resultCode) {
        loading = false;
        connectThreadA = null;
        connectThreadB = null;
        loginThread = null;
        if (loadingDialog != null) {
            loadingDialog.setOnKeyListener(null);
            loadingDialog.setOnKeyListener(new QrNoopKeyListener(this));
            if (resultCode != 0) {
                loadingDialog.showResultCode(false, resultCode);
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * A device found by discovery is logged into directly with default credentials. Any other UID
     * goes to the Wi-Fi smart-connect path, which first validates the SSID and password.
     */
    private void connectAfterCheck() {
        String uid = uidEdit.getText().toString().trim();
        deviceInfo = new CameraInfo();
        deviceInfo.setUid(uid);
        deviceInfo.setUsername("admin");
        deviceInfo.setPassword("");

        deviceInfo.setAddType(CameraInfo.ADD_MODE_UID);
        FosDiscovery_Node node = CommonUtils.findDeviceByUid(uid);
        if (node != null) {
            deviceInfo.setType(node.type);
            login(deviceInfo);
        } else {
            connectSmart();
        }
    }

    private void connectSmart() {
        boolean passed = validateInputs();
        if (passed) {
            String did = uidEdit.getText().toString().trim();
            // String.matches must match the whole UID, so the fourth-from-last character decides
            // the mode. For example, "XYZ123A456" selects A and "XYZ123b456" selects B. A UID
            // shorter than five characters, or with any other letter in that position, is rejected
            // with a toast.
            if (did.matches("[a-zA-Z0-9]+[Aa][a-zA-Z0-9]{3}")) {
                // A run still in progress is not started twice. hideLoading clears connectThreadA,
                // and connectThreadB in the B branch, to allow another run.
                if (connectThreadA == null) {
                    // 模式A
                    showLoading(R.string.smart_connecting);
                    smartModeA = true;

                    pingThreadA = new Thread(pingTaskA);
                    pingThreadA.start();

                    connectThreadA = new Thread(connectTaskA);
                    connectThreadA.start();
                }
            } else if (did.matches("[a-zA-Z0-9]+[Bb][a-zA-Z0-9]{3}")) {
                if (connectThreadB == null) {
                    // 模式B
                    showLoading(R.string.smart_connecting);
                    smartModeB = true;

                    pingThreadB = new Thread(pingTaskB);
                    pingThreadB.start();

                    connectThreadB = new Thread(connectTaskB);
                    connectThreadB.start();
                }
            } else {
                uidEdit.requestFocus();
                ToastUtil.showWarningToast(IPCamera_QR.this, R.string.s_err_uid_reg_err);
            }
        }
    }

    /**
     * Returns false after focusing the first bad field and showing a warning, so callers only need
     * to check the result.
     */
    private boolean validateInputs() {
        boolean passed = false;
        String ipcSSID = ssidEdit.getText().toString().trim();
        String pwd = wifiPwdInput.editText.getText().toString().trim();

        if (ipcSSID.equals("")) {
            ssidEdit.requestFocus();
            ToastUtil.showWarningToast(IPCamera_QR.this, R.string.ssid_is_null);
        } else if (wifiPwdInput.getVisibility() == View.VISIBLE
                && uidEdit.getText().toString().trim().matches("[a-zA-Z0-9]+[Aa][a-zA-Z0-9]{3}") && pwd.indexOf("]") > -1) {
            wifiPwdInput.editText.requestFocus();
            ToastUtil.showWarningToast(IPCamera_QR.this, R.string.wifi_pwd_format_err);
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

        DatabaseHelper databaseHelper = new DatabaseHelper(IPCamera_QR.this);
        long id = databaseHelper.addCamera(deviceInfo);
        if (-1 == id) {
            handler.sendEmptyMessage(1801);
        } else {
            handler.sendEmptyMessage(1800);
        }
    }

    /**
     * Logs out this camera and all sessions before LoadCamerasTask reloads the camera list on the
     * shared pool. The task reports back to handler.
     */
    final void saveAndSync() {
        CommonUtils.logoutCamera(deviceInfo);
        CommonUtils.logoutAll();
        AppState.cachedThreadPool.execute(new LoadCamerasTask(this, handler));
    }

    /**
     * Returns whether Wi-Fi is enabled. When it is, the method fills in the SSID field and sets
     * securityType and the password field's visibility from the first scan result with the same
     * SSID.
     */
    private boolean loadWifiInfo() {
        boolean wifiAvailable = WifiHelper.isEnabled(this);
        if (wifiAvailable) {
            WifiInfo currentWifi = WifiHelper.getConnectionInfo(this);
            if (null != currentWifi) {
                String currentSSID = currentWifi.getSSID();
                // Android reports a named SSID wrapped in quotes. For example, "\"Home\"" becomes
                // Home, so it can match ScanResult.SSID.
                if (currentSSID.startsWith("\"") && currentSSID.endsWith("\"")) {
                    currentSSID = currentSSID.substring(1, currentSSID.length() - 1);
                }
                List<ScanResult> scanResults = (List<ScanResult>) WifiHelper.getScanResults(this);
                for (ScanResult scanResult : scanResults) {
                    if (scanResult.SSID.equals(currentSSID)) {
                        String capabilities = scanResult.capabilities;
                        if (capabilities.contains("WEP")) {
                            securityType = 1;
                            wifiPwdInput.setVisibility(View.VISIBLE);
                        } else if (capabilities.contains("WPA2-") && capabilities.contains("WPA-")) {
                            securityType = 4;
                            wifiPwdInput.setVisibility(View.VISIBLE);
                        } else if (capabilities.contains("WPA2-")) {
                            securityType = 3;
                            wifiPwdInput.setVisibility(View.VISIBLE);
                        } else if (capabilities.contains("WPA-")) {
                            securityType = 2;
                            wifiPwdInput.setVisibility(View.VISIBLE);
                        } else {
                            securityType = 0;
                            wifiPwdInput.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
                // The SSID is filled in even if no scan result matched. In that case securityType
                // and the password field keep their previous state.
                ssidEdit.setText(currentSSID);
            }
        } else {
            // 没有网络
            ToastUtil.showToastText(IPCamera_QR.this,
                    getResources().getString(R.string.add_camera_no_net_tip, true));
        }
        return wifiAvailable;
    }


    /**
     * Back does not just pop the stack: it explicitly starts IPCameraAddActivity and then closes
     * this screen.
     */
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
                // All sessions are logged out before any new connection attempt.
                CommonUtils.logoutAll();
                if (!connecting) {
                    connectAfterCheck();
                }
                break;
            case R.id.btn_reset_guid:
                Intent resetGuideIntent = new Intent(this, ResetGuide.class);
                startActivity(resetGuideIntent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipcamera_qr);
        // Keeps the display on so it does not sleep during a long smart-connect or login.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The handler is created before initViews and onResume, because login, addDevice and
        // onResume all rely on it being set.
        handler = new QrHandler(callback, this);
        initViews();

        String uid = getIntent().getStringExtra("uid_result");
        if (!TextUtils.isEmpty(uid)) {
            uidEdit.setText(uid);
        } else {
            ToastUtil.showWarningToast(IPCamera_QR.this, R.string.s_uid_blank);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After the first pause, later resumes no longer trigger the automatic connectByNode.
        firstResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here routes messages posted to AppState.mainHandler, such as the account
        // screen's message 1680, to whichever of these screens resumed last.
        AppState.mainHandler = handler;
        if (loadWifiInfo() && firstResume) {
            connectByNode();
        }
    }

    @Override
    public void onStop() {
        // hideLoading(0) clears the busy state. The dialog is then dropped entirely, so the next
        // showLoading builds a fresh one with the cancel listener.
        hideLoading(0);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        ToastUtil.cancelToast();
        // Any smart-connect broadcast still running is stopped whenever the screen leaves view.
        MTKAPI.StopSmartConnection();
        super.onStop();
    }

}
