package com.welrolio.myipcviewerprodex.view.subview.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltavia.sdk.FosDiscovery_Node;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseActivityAdd;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;
import com.welrolio.myipcviewerprodex.extend.CameraListAdapter;
import com.welrolio.myipcviewerprodex.extend.LoginThread;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.task.LoadCamerasTask;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;
import com.welrolio.myipcviewerprodex.util.CommonUtils;
import com.welrolio.myipcviewerprodex.view.subview.IPCameraAddActivity;

import java.util.ArrayList;

/**
 * 局域网搜索或手动输入UID、IP添加摄像头
 */
public class IPCamera_nonQR extends BaseActivityAdd implements View.OnClickListener, AdapterView.OnItemClickListener {

    static CameraInfo cameraInfo = null;
    static ConnectDialog configDialog = null;
    ConfigResultHandler handler;
    EditText connectInfoEdit = null;
    private ListView ipcListView = null;
    FosDiscovery_Node selectedNode = null;
    ArrayList<CameraInfo> ipcList = null;
    CameraInfo[] ipcArray = null;
    boolean isActive = false, isConfiguring = false, isAccountError = false;
    private LoginThread loginThread = null;

    public IPCamera_nonQR() {
        super();
    }

    private void initViews() {
        // 初始化标题栏
        ((TextView) findViewById(R.id.navigate_title)).setText(R.string.add_camera_setup_head);
        // 点击返回按钮
        findViewById(R.id.btn_navigate_left).setOnClickListener(this);
        // 点击连接按钮
        findViewById(R.id.btn_conn).setOnClickListener(this);
        // 点击搜索按钮
        findViewById(R.id.btn_search).setOnClickListener(this);
        // 初始化UID或IP输入框
        connectInfoEdit = (EditText) findViewById(R.id.et_info);
        // 初始化局域网摄像头列表
        ipcListView = (ListView) findViewById(R.id.lv_camerasearch);
        ipcListView.setOnItemClickListener(this);
    }

    private void showLoading(int resId) {
        isActive = true;
        if (configDialog == null) {
            configDialog = new ConnectDialog(this, false);
        }
        configDialog.setOnKeyListener(new BackKeyListener(this));
        configDialog.showConnecting(resId);
        configDialog.show();
    }

    final void addCamera(CameraInfo camera) {
        if (camera != null && loginThread == null) {
            showLoading(R.string.fs_logining);
            loginThread = new LoginThread(camera, -1, handler);
            loginThread.start();
        } else {
            ToastUtil.showToastResId(this, R.string.fs_logining);
        }
    }

    final void showResult(int resId) {
        isActive = false;
        loginThread = null;
        if (configDialog != null) {
            configDialog.setOnKeyListener(null);
            configDialog.setOnKeyListener(new IgnoreKeyListener(this));
            if (resId != 0) {
                configDialog.showResultCode(false, resId);
            } else {
                configDialog.dismiss();
            }
        }
    }

    final boolean canAddCamera() {
        // 已有摄像头信息且没有正在登录
        return cameraInfo != null && !isActive;
    }

    private void searchCameras() {
        AppState.cachedThreadPool.execute(new DiscoveryTask(this));
    }

    final void showIpcList(CameraInfo[] cameras) {
        ipcListView.setAdapter(new CameraListAdapter(this, cameras));
    }

    private void connect() {
        String info = connectInfoEdit.getText().toString().trim();
        if (TextUtils.isEmpty(info)) {
            connectInfoEdit.requestFocus();
            ToastUtil.showWarningToast(this, R.string.addcamera_info_blank);
            return;
        }

        cameraInfo = new CameraInfo();
        if (info.matches("\\d{1,3}(\\.\\d{1,3}){3}(:\\d{1,5})?")) {
            // 按ip:port添加，没有端口时用88
            if (info.indexOf(":") < 0) {
                info = info + ":88";
            }
            selectedNode = CommonUtils.findDeviceByAddress(info);
            cameraInfo.setIp(info.substring(0, info.indexOf(":")));
            cameraInfo.setHttpPort(Integer.parseInt(info.substring(info.indexOf(":") + 1)));
            cameraInfo.setAddType(CameraInfo.CONNECT_TYPE_IP);
        } else {
            // 按uid添加
            selectedNode = CommonUtils.findDeviceByUid(info);
            cameraInfo.setUid(info);
        }
        CommonUtils.fillCameraInfo(selectedNode, cameraInfo);
        cameraInfo.setUsername("admin");
        cameraInfo.setPassword("");

        addCamera(cameraInfo);
    }

    final void onDevInfoReady() {
        if (configDialog != null) {
            configDialog.setMessage(getResources().getString(R.string.s_add_device));
        }

        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        int ret = databaseHelper.addCamera(cameraInfo);
        if (-1 == ret) {
            handler.sendEmptyMessage(1801);
        } else {
            handler.sendEmptyMessage(1800);
        }
    }

    final void finishAdd() {
        isConfiguring = true;
        CommonUtils.logoutCamera(cameraInfo);
        CommonUtils.logoutAll();
        AppState.cachedThreadPool.execute(new LoadCamerasTask(this, handler));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CameraInfo ipc = ipcArray[position];
        if (TextUtils.isEmpty(ipc.getUid())) {
            connectInfoEdit.setText(ipc.getIp() + ":" + ipc.getHttpPort());
        } else {
            connectInfoEdit.setText(ipc.getUid());
        }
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
                CommonUtils.logoutAll();
                if (!isAccountError) {
                    connect();
                }
                break;
            case R.id.btn_search:
                searchCameras();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipcamera_nonqr);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        handler = new ConfigResultHandler(this, new CameraMessageHandler(this));
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppState.mainHandler = handler;
        if (ipcList == null) {
            searchCameras();
        }
    }

    @Override
    public void onStop() {
        showResult(0);
        if (configDialog != null) {
            configDialog.dismiss();
            configDialog = null;
        }

        ToastUtil.cancelToast();
        super.onStop();
    }
}
