/*
 * Runs a LAN camera search through FosSdkJNI.Discovery2 on whatever thread executes it, then hands
 * the SDK's return code and the DiscoveryResult to CommonUtils.postResult with the value 8.
 */
package com.welrolio.myipcviewerprodex.view.subview.add;

import com.daltavia.sdk.FosDiscovery_Node;
import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.model.DiscoveryResult;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class DiscoveryTask implements Runnable {
    final IPCamera_nonQR activity;

    DiscoveryTask(IPCamera_nonQR activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DiscoveryResult rs = new DiscoveryResult();
        // The array caps the report at 50 nodes; onDiscoverySucc drops the whole result if count
        // exceeds the array length.
        rs.nodes = new FosDiscovery_Node[50];
        rs.count = new Integer(-1);
        int ret = FosSdkJNI.Discovery2(rs.nodes, rs.nodes.length, rs.count, 500);// 局域网搜索IPC
        LogUtil.logInfo("IPCamera_nonQR", "FosSdkJNI.Discovery2=" + ret + "，搜索到的ipc数为：" + rs.count);

        CommonUtils.postResult(ret, 8, rs);
    }
}
