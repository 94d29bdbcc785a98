/*
 * Reads the run state of AppState.currentCamera, looked up when the task runs rather than when it
 * is submitted. It posts the return code, type 128 and the filled DevState to the main handler.
 */
package com.welrolio.myipcviewerprodex.util;

import com.daltavia.sdk.DevState;
import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

/**
 * 请求设备状态
 */
class DevStateTask implements Runnable {
    @Override
    public void run() {
        // 获取系统当前的运行状态
        DevState devState = new DevState();
        int response = FosSdkJNI.GetDevState(AppState.currentCamera.getHandle(),
                1500, devState);
        CommonUtils.postResult(response, 128, devState);
    }
}
