/*
 * Listener callbacks that drive the login-and-probe sequence for a camera being added, all working
 * on the static IPCamera_nonQR.cameraInfo. After login, a camera added by IP requests DDNS config,
 * then P2P info if it has no UID, then device info; other add types request device info directly.
 * Device info either requests product info or uses a local model table, and both routes end in
 * activity.onDevInfoReady. A failure or null payload on this chain logs the camera out and shows
 * an error through activity.showResult. Login errors each get their own message, a wrong account
 * leads to the account-editing screen, and discovery results become the activity's camera list.
 */
package com.welrolio.myipcviewerprodex.view.subview.add;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.daltavia.sdk.DDNSConfig;
import com.daltavia.sdk.DevInfo;
import com.daltavia.sdk.P2PInfo;
import com.daltavia.sdk.ProductAllInfo;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.model.DiscoveryResult;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.device.ProductModels;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

import java.util.ArrayList;

class CameraMessageHandler extends NoOpMessageListener {
    final IPCamera_nonQR activity;

    CameraMessageHandler(IPCamera_nonQR activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess(Message message) {
        // Ignored when the screen is no longer active or the handle is not positive, so a late
        // login result starts nothing.
        if (activity.isActive && IPCamera_nonQR.cameraInfo.getHandle() > 0) {
            // Only privilege value 2 continues the sequence; any other value shows the permission
            // error and logs out.
            if (IPCamera_nonQR.cameraInfo.getPrivilege() == 2) {
                if (IPCamera_nonQR.configDialog != null) {
                    IPCamera_nonQR.configDialog.setMessage(activity.getResources().getString(R.string.s_get_dev_info));
                }
                // IP-added cameras take the longer DDNS, P2P, device-info route; every other add
                // type asks for device info at once.
                if (IPCamera_nonQR.cameraInfo.getAddType() == CameraInfo.CONNECT_TYPE_IP) {
                    CommonUtils.requestDdnsConfig(IPCamera_nonQR.cameraInfo);
                } else {
                    CommonUtils.requestDevInfo(IPCamera_nonQR.cameraInfo);
                }
            } else {
                activity.showResult(R.string.fs_setup_permission_err);// 用户权限不正确
                CommonUtils.logoutCamera(IPCamera_nonQR.cameraInfo);
            }
        }
    }

    @Override
    public void onGetDDNSConfigSucc(Message message) {
        LogUtil.logDebug("IPCamera_nonQR", "onGetDDNSConfigSucc");
        DDNSConfig ddnsConfig = (DDNSConfig) message.obj;
        if (ddnsConfig != null) {
            // When DDNS is enabled, server 0 selects the factory DDNS name and any other value the
            // host name; the HTTPS port is then copied from the HTTP port.
            if (ddnsConfig.isEnable == 1) {
                if (ddnsConfig.ddnsServer == 0) {
                    IPCamera_nonQR.cameraInfo.setDdns(ddnsConfig.factoryDDNS);
                } else {
                    IPCamera_nonQR.cameraInfo.setDdns(ddnsConfig.hostName);
                }
                IPCamera_nonQR.cameraInfo.setHttpsPort(IPCamera_nonQR.cameraInfo.getHttpPort());
            }

            // A missing UID is fetched first; onGetP2PInfoSucc stores it and requests device info,
            // so both branches reach onGetDevInfoSucc.
            if (TextUtils.isEmpty(IPCamera_nonQR.cameraInfo.getUid())) {
                CommonUtils.requestP2PInfo(IPCamera_nonQR.cameraInfo);
            } else {
                CommonUtils.requestDevInfo(IPCamera_nonQR.cameraInfo);
            }
        } else {
            LogUtil.logError("IPCamera_nonQR", "onGetDDNSConfigSucc,DDNSConfig is null.");
            CommonUtils.logoutCamera(IPCamera_nonQR.cameraInfo);

            activity.showResult(R.string.failed_get_device_info);
        }
    }

    @Override
    public void onGetDDNSConfigFail(Message message) {
        LogUtil.logError("IPCamera_nonQR", "onGetDDNSConfigFail");
        CommonUtils.logoutCamera(IPCamera_nonQR.cameraInfo);

        activity.showResult(R.string.failed_get_device_info);
    }

    @Override
    public void onGetP2PInfoSucc(Message message) {
        LogUtil.logDebug("IPCamera_nonQR", "onGetP2PInfoSucc");
        P2PInfo p2pInfo = (P2PInfo) message.obj;
        if (p2pInfo != null) {
            IPCamera_nonQR.cameraInfo.setUid(p2pInfo.uid);
            CommonUtils.requestDevInfo(IPCamera_nonQR.cameraInfo);
        } else {
            LogUtil.logError("IPCamera_nonQR", "onGetP2PInfoSucc,P2PInfo is null.");
            CommonUtils.logoutCamera(IPCamera_nonQR.cameraInfo);

            activity.showResult(R.string.failed_get_device_info);
        }
    }

    @Override
    public void onGetP2PInfoFail(Message message) {
        LogUtil.logError("IPCamera_nonQR", "onGetP2PInfoFail");
        CommonUtils.logoutCamera(IPCamera_nonQR.cameraInfo);

        activity.showResult(R.string.failed_get_device_info);
    }

    @Override
    public void onGetDevInfoSucc(Message message) {

        LogUtil.logDebug("IPCamera_nonQR", "onGetDevInfoSucc");

        DevInfo devInfo = (DevInfo) message.obj;
        if (devInfo != null) {
            // Product name, device name and MAC are copied before the branch, so the local
            // fallback below reads the fresh product name.
            IPCamera_nonQR.cameraInfo.setDevInfo(devInfo);
            String firmwareVer = devInfo.firmwareVer;

            IPCamera_nonQR.cameraInfo.setProductName(devInfo.productName);
            IPCamera_nonQR.cameraInfo.setName(devInfo.devName);
            IPCamera_nonQR.cameraInfo.setMac(devInfo.mac);

            if (firmwareVer.matches("(\\d{2,}|[2-9])\\.\\d+\\.\\d+\\.\\d+(_[pP]\\d+)?")) {
                CommonUtils.requestCameraProductInfo(IPCamera_nonQR.cameraInfo);
            } else {
                String productModel = IPCamera_nonQR.cameraInfo.getProductName();
                // Firmware that does not match gets its product data from the ProductModels table
                // by model name and finishes with no further request.
                IPCamera_nonQR.cameraInfo.setProductAllInfo(ProductModels.getProductInfo(productModel));

                activity.onDevInfoReady();
            }
        } else {
            LogUtil.logError("IPCamera_nonQR", "onGetDevInfoSucc,DevInfo is null.");
            CommonUtils.logoutCamera(IPCamera_nonQR.cameraInfo);

            activity.showResult(R.string.failed_get_device_info);
        }
    }

    @Override
    public void onGetDevInfoFail(Message message) {
        LogUtil.logError("IPCamera_nonQR", "onGetDevInfoFail");
        CommonUtils.logoutCamera(IPCamera_nonQR.cameraInfo);

        activity.showResult(R.string.failed_get_device_info);
    }

    @Override
    public void onGetProductAllInfoSuccess(Message message) {
        ProductAllInfo productAllInfo = (ProductAllInfo) message.obj;

        if (productAllInfo != null) {
            LogUtil.logDebug("IPCamera_nonQR", "onGetProductAllInfoSucc");

            IPCamera_nonQR.cameraInfo.setProductAllInfo(productAllInfo);
            activity.onDevInfoReady();
        } else {
            LogUtil.logError("IPCamera_nonQR", "onGetProductAllInfoSucc,ProductAllInfo is null.");
            CommonUtils.logoutCamera(IPCamera_nonQR.cameraInfo);
            activity.showResult(R.string.failed_get_device_info);
        }
    }

    @Override
    public void onGetProductAllInfoFail(Message message) {
        LogUtil.logError("IPCamera_nonQR", "onGetProductAllInfoFail");
        CommonUtils.logoutCamera(IPCamera_nonQR.cameraInfo);

        activity.showResult(R.string.failed_get_device_info);
    }

    @Override
    public void onLoginUserOrPwdError(Message msg) {
        // The flag is set first; both paths clear it again right before the account screen is
        // opened.
        activity.isAccountError = true;
        CommonUtils.logoutCamera(IPCamera_nonQR.cameraInfo);
        // An empty password opens the account screen at once; a non-empty one first shows the
        // error text and opens the same screen one second later through AccountRetryTask.
        if (IPCamera_nonQR.cameraInfo.getPassword().equals("")) {
            activity.showResult(0);

            Intent intent = new Intent(activity, IPCamera_Add_ModifyAccount.class);
            Bundle bundle = new Bundle();
            bundle.putString("ipc_connect_info", activity.connectInfoEdit.getText().toString().trim());
            intent.putExtras(bundle);
            activity.isAccountError = false;
            activity.startActivity(intent);
        } else {
            activity.showResult(R.string.s_err_userorpwd);
            // The no-argument Handler binds to the calling thread's Looper, so this callback must
            // run on a thread that has one.
            new Handler().postDelayed(new AccountRetryTask(this), 1000);
        }
    }

    @Override
    public void onLoginExceedMaxUser(Message message) {
        activity.showResult(R.string.s_exceed_max_user);
        CommonUtils.logoutCamera(IPCamera_nonQR.cameraInfo);
    }

    @Override
    public void onLoginNoPermission(Message message) {
        activity.showResult(R.string.bdc_no_permission);
        CommonUtils.logoutCamera(IPCamera_nonQR.cameraInfo);
    }

    @Override
    public void onLoginOffline(Message message) {
        activity.showResult(R.string.s_camera_outline);
        CommonUtils.logoutCamera(IPCamera_nonQR.cameraInfo);
    }

    @Override
    public void onLoginRefused(Message message) {
        activity.showResult(R.string.s_err_login_refused);
        CommonUtils.logoutCamera(IPCamera_nonQR.cameraInfo);
    }

    @Override
    public void onLoginTimeout(Message message) {
        activity.showResult(R.string.s_login_timeout);
        CommonUtils.logoutCamera(IPCamera_nonQR.cameraInfo);
    }

    @Override
    public void onLoginFail(Message message) {
        activity.showResult(R.string.s_login_fail);
        CommonUtils.logoutCamera(IPCamera_nonQR.cameraInfo);
    }

    @Override
    public void onDiscoverySucc(Message message) {
        // The display is cleared before validation, so even a rejected result dismisses it.
        activity.showResult(0);

        DiscoveryResult rs = (DiscoveryResult) message.obj;
        // A missing result, or one claiming more nodes than the array holds, is dropped whole;
        // this keeps the loop below within the array.
        if (rs == null || rs.nodes == null || rs.count > rs.nodes.length) {
            return;
        }

        activity.ipcList = new ArrayList<>(rs.count);
        for (int i = 0; i < rs.count; i++) {
            // Only non-null nodes of type 0 become entries; e.g. count 3 with node types 0, 1, 0
            // yields a list of two cameras.
            if (rs.nodes[i] == null || rs.nodes[i].type != 0) {
                continue;
            }

            CameraInfo ipc = new CameraInfo();
            ipc.setMac(rs.nodes[i].mac);
            ipc.setIp(rs.nodes[i].ip);
            ipc.setMediaPort(rs.nodes[i].mediaPort);
            ipc.setHttpPort(rs.nodes[i].port);
            ipc.setName(rs.nodes[i].name);
            ipc.setType(rs.nodes[i].type);
            ipc.setUid(rs.nodes[i].uid);

            activity.ipcList.add(ipc);
        }

        // ipcList and ipcArray are both replaced on each successful discovery, and the array copy
        // is what showIpcList receives.
        activity.ipcArray = new CameraInfo[activity.ipcList.size()];
        activity.ipcList.toArray(activity.ipcArray);

        activity.showIpcList(activity.ipcArray);
    }

    @Override
    public void onDiscoveryFail(Message message) {
        // A failed search logs out the current camera and logs the error; it shows no message and
        // leaves any earlier list as it was.
        CommonUtils.logoutCamera(IPCamera_nonQR.cameraInfo);
        LogUtil.logError("IPCamera_nonQR", "onDiscoveryFail");
    }
}
