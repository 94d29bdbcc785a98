package com.welrolio.myipcviewerprodex;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;

import com.daltavia.sdk.FosSdkJNI;
import com.zendevo.xiaodufosbaby.sdk.MTKAPI;
import com.welrolio.myipcviewerprodex.common.LogUtil;

import java.util.UUID;

public class GlobalApp extends Application {
    private void initAppState() {
        AppState.appDir = Environment.getExternalStorageDirectory() + "/MyIPCVApp/";
        AppState.cameraList.clear();
        initReserved();
        loadPreferences();
        bindAppContext();
    }

    private void initReserved() {
    }

    private void loadPreferences() {
        SharedPreferences prefs = getSharedPreferences("welrolio", Context.MODE_PRIVATE);
        AppState.wifiOnly = prefs.getBoolean("wifi_only", true);
        AppState.openHelpUi = prefs.getBoolean("open_help_ui", true);
        AppState.openMsgPush = prefs.getBoolean("open_msg_push", true);
        AppState.deleteHistoryFile = prefs.getBoolean("del_his_file", false);
        AppState.horizontalChecked = prefs.getBoolean("horizontal_checked", false);
        AppState.verticalChecked = prefs.getBoolean("vertical_checked", false);
        AppState.addType = prefs.getInt("add_type", 0);
        AppState.deviceId = prefs.getString(PrefKeys.deviceUniqueKey, "");
        if (AppState.deviceId.equals("")) {
            AppState.deviceId = readDeviceId();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(PrefKeys.deviceUniqueKey, AppState.deviceId);
            editor.commit();
        }
        AppState.hasCameraPush = prefs.getBoolean(PrefKeys.hasCameraSupportPushKey, false);
    }

    private void bindAppContext() {
        AppState.appContext = this;
    }

    private String readDeviceId() {
        WifiManager wifiManager =
                (WifiManager)getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo =
                (null == wifiManager ? null : wifiManager.getConnectionInfo());
        if (null != wifiInfo && !"02:00:00:00:00:00".equals(wifiInfo.getMacAddress())) {
            return wifiInfo.getMacAddress();
        }

        return UUID.randomUUID().toString();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppState.isAppReady = false;
        initAppState();

        FosSdkJNI.Init();
        LogUtil.logError("GlobalApp", FosSdkJNI.GetSdkVersion());
        FosSdkJNI.SetLogLevel(0);

        MTKAPI.InitSmartConnection();
    }
}
