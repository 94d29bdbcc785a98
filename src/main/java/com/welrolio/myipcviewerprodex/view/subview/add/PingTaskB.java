package com.welrolio.myipcviewerprodex.view.subview.add;

import android.os.SystemClock;

import com.daltavia.sdk.FosDiscovery_Node;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

/**
 * 模式B：在局域网搜索该uid的摄像头，直到找到或超时
 */
class PingTaskB implements Runnable {
    final IPCamera_QR activity;

    PingTaskB(IPCamera_QR qr) {
        this.activity = qr;
    }

    @Override
    public void run() {
        String uid = activity.uidEdit.getText().toString().trim();
        long endTime = SystemClock.elapsedRealtime() + activity.smartMaxWaitB;
        while (activity.smartModeB && activity.loading) {
            FosDiscovery_Node node = CommonUtils.findDeviceByUid(uid);
            if (node != null) {
                // 找到摄像头
                activity.smartModeB = false;
                activity.discoveredNode = node;
                CommonUtils.fillCameraInfo(node, activity.deviceInfo);
                activity.handler.sendEmptyMessage(1624);
                return;
            }
            if (SystemClock.elapsedRealtime() > endTime) {
                // 超时
                activity.smartModeB = false;
                activity.handler.sendEmptyMessage(1625);
                return;
            }
            SystemClock.sleep(activity.pollInterval);
        }
    }
}
