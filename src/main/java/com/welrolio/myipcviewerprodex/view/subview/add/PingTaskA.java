package com.welrolio.myipcviewerprodex.view.subview.add;

import com.daltavia.sdk.FosDiscovery_Node;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

/**
 * 模式A：在局域网搜索该uid的摄像头，直到找到或超时
 */
class PingTaskA implements Runnable {
    final IPCamera_QR activity;

    PingTaskA(IPCamera_QR qr) {
        this.activity = qr;
    }

    @Override
    public void run() {
        String uid = activity.uidEdit.getText().toString().trim();
        long endTime = System.currentTimeMillis() + activity.smartMaxWaitA;
        while (activity.smartModeA && activity.loading) {
            FosDiscovery_Node node = CommonUtils.findDeviceByUid(uid);
            if (node != null) {
                // 找到摄像头
                activity.smartModeA = false;
                activity.discoveredNode = node;
                CommonUtils.fillCameraInfo(node, activity.deviceInfo);
                activity.handler.sendEmptyMessage(1620);
                return;
            }
            if (System.currentTimeMillis() > endTime) {
                // 超时
                activity.smartModeA = false;
                activity.handler.sendEmptyMessage(1621);
                return;
            }
            try {
                Thread.sleep(activity.pollInterval);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
