package com.zendevo.xiaodufosbaby.sdk;

import com.welrolio.myipcviewerprodex.common.LogUtil;

public class MTKAPI {
    private static final String TAG = "MTKAPI";

    static {
        try {
            System.loadLibrary("MTKConnection");
        } catch (Throwable e) {
            LogUtil.logError("MTKAPI", "loadLibrary fail:" + e.getMessage());
        }
    }

    public static native int InitSmartConnection();

    public static native int StartSmartConnection(String ssid, String pwd, byte[] region, String methodtxt, byte mtkcountry);

    public static native int StopSmartConnection();

}
