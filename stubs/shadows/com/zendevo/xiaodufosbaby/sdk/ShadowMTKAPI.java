package com.zendevo.xiaodufosbaby.sdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Stand-in for MTKAPI's native library "MTKConnection" (Wi-Fi smart connection), which cannot be had: a Robolectric
// shadow (named in robolectric.properties) whose methods replace MTKAPI's natives. It keeps the SSID and password
// it was given.
@Implements(MTKAPI.class)
public class ShadowMTKAPI {
    public static String ssid;
    public static String pwd;
    public static boolean running;

    @Implementation
    public static int InitSmartConnection() {
        running = false;
        return 0;
    }

    @Implementation
    public static int StartSmartConnection(String ssid, String pwd, byte[] region, String methodtxt, byte mtkcountry) {
        ShadowMTKAPI.ssid = ssid;
        ShadowMTKAPI.pwd = pwd;
        running = true;
        return 0;
    }

    @Implementation
    public static int StopSmartConnection() {
        running = false;
        return 0;
    }

}
