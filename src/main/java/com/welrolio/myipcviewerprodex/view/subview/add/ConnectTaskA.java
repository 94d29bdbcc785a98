package com.welrolio.myipcviewerprodex.view.subview.add;

import android.os.SystemClock;

import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.zendevo.xiaodufosbaby.sdk.MTKAPI;

/**
 * 模式A：通过SmartConnection把wifi信息发送给摄像头，smartTimeoutA后停止发送
 */
class ConnectTaskA implements Runnable {
    final IPCamera_QR activity;

    ConnectTaskA(IPCamera_QR qr) {
        this.activity = qr;
    }

    @Override
    public void run() {
        String ssid = activity.ssidEdit.getText().toString().trim();
        String pwd = activity.wifiPwdInput.editText.getText().toString().trim();
        int ret = MTKAPI.StartSmartConnection(ssid, pwd, new byte[0], "", activity.securityType);
        LogUtil.logInfo("IPCamera_QR", "MTKAPI.StartSmartConnection=" + ret);
        if (ret != 0) {
            // 发送失败
            if (activity.smartModeA) {
                activity.smartModeA = false;
                activity.handler.sendEmptyMessage(99999);
            }
            return;
        }

        long endTime = SystemClock.elapsedRealtime() + activity.smartTimeoutA;
        while (activity.smartModeA && activity.loading && SystemClock.elapsedRealtime() < endTime) {
            SystemClock.sleep(activity.pollInterval);
        }
        MTKAPI.StopSmartConnection();
    }
}
