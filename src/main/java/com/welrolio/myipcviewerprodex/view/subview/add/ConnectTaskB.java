package com.welrolio.myipcviewerprodex.view.subview.add;

import com.welrolio.myipcviewerprodex.common.LogUtil;

/**
 * 模式B：项目中没有模式B的配置库，无法发送wifi信息，直接通知配置失败
 */
class ConnectTaskB implements Runnable {
    final IPCamera_QR activity;

    ConnectTaskB(IPCamera_QR qr) {
        this.activity = qr;
    }

    @Override
    public void run() {
        LogUtil.logError("IPCamera_QR", "smart config mode B is not available");
        if (activity.smartModeB) {
            activity.smartModeB = false;
            activity.handler.sendEmptyMessage(99999);
        }
    }
}
