/*
 * Handles SDK login, discovery, device-info and product-info results for the QR add-camera
 * activity, reading and writing that activity's fields to drive the add flow. Discovery fills
 * address details into deviceInfo and then logs in. A login with privilege 2 requests device info,
 * which leads either to a product-info request or straight to addDevice. Timeouts and device-info
 * or product-info failures retry the login once, counted in the static IPCamera_QR.loginCount that
 * all instances share. Login failures log the camera out and hide the loading dialog with a
 * matching error string.
 */
package com.welrolio.myipcviewerprodex.view.subview.add;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.daltavia.sdk.DevInfo;
import com.daltavia.sdk.FosDiscovery_Node;
import com.daltavia.sdk.ProductAllInfo;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.device.ProductModels;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

import java.util.Locale;

class IPCameraQrCallback extends NoOpMessageListener {
   final IPCamera_QR activity;

   IPCameraQrCallback(IPCamera_QR qr) {
      this.activity = qr;
   }

   @Override
   public void onLoginUserOrPwdError(Message msg) {
      // On the else branch connecting stays true until DelayedLoginLauncher clears it a second
      // later.
      this.activity.connecting = true;
      CommonUtils.logoutCamera(this.activity.deviceInfo);
      // With an empty stored password the account screen opens at once with no error text.
      // Otherwise the error is shown and the same screen opens one second later.
      if(this.activity.deviceInfo.getPassword().equals("")) {
         this.activity.hideLoading(0);
         Intent intent = new Intent(this.activity, IPCamera_Add_ModifyAccount.class);
         Bundle bundle = new Bundle();
         bundle.putString("ipc_connect_info", this.activity.uidEdit.getText().toString().trim());
         intent.putExtras(bundle);
         this.activity.connecting = false;
         this.activity.startActivity(intent);
      } else {
         this.activity.hideLoading(R.string.s_err_userorpwd);
         // show the error first, then open the account screen
         (new Handler()).postDelayed(new DelayedLoginLauncher(this), 1000L);
      }

   }

   @Override
   public void onLoginExceedMaxUser(Message msg) {
      this.activity.hideLoading(R.string.s_exceed_max_user);
      CommonUtils.logoutCamera(this.activity.deviceInfo);
   }

   @Override
   public void onLoginNoPermission(Message msg) {
      this.activity.hideLoading(R.string.bdc_no_permission);
      CommonUtils.logoutCamera(this.activity.deviceInfo);
   }

   @Override
   public void onLoginOffline(Message msg) {
      this.activity.hideLoading(R.string.s_camera_outline);
      CommonUtils.logoutCamera(this.activity.deviceInfo);
   }

   @Override
   public void onLoginRefused(Message msg) {
      this.activity.hideLoading(R.string.s_err_login_refused);
      CommonUtils.logoutCamera(this.activity.deviceInfo);
   }

   @Override
   public void onLoginTimeout(Message msg) {
      CommonUtils.logoutCamera(this.activity.deviceInfo);
      // One retry: the first timeout sees 0, sets it to 1 and logs in again. A second timeout sees
      // 1, resets it to 0 and shows the timeout error, so the next attempt starts fresh.
      if(IPCamera_QR.loginCount == 0) {
         LogUtil.logInfo("IPCamera_QR", "onLoginTimeOut，第二次登录。");
         IPCamera_QR.loginCount = IPCamera_QR.loginCount + 1;
         this.activity.hideLoading(0);
         this.activity.login(this.activity.deviceInfo);
      } else {
         IPCamera_QR.loginCount = 0;
         this.activity.hideLoading(R.string.s_login_timeout);
      }

   }

   @Override
   public void onLoginFail(Message msg) {
      this.activity.hideLoading(R.string.s_login_fail);
      CommonUtils.logoutCamera(this.activity.deviceInfo);
   }

   @Override
   public void onLoginSuccess(Message msg) {
      // Reset here so a later timeout or fetch failure again gets its single retry.
      IPCamera_QR.loginCount = 0;
      // Results that arrive after loading ended, or without a positive session handle, are
      // ignored. Only privilege value 2 goes on to the device-info request; any other value gets a
      // permission error and a logout.
      if(this.activity.loading && this.activity.deviceInfo.getHandle() > 0) {
         if(this.activity.deviceInfo.getPrivilege() == 2) {
            if(this.activity.loadingDialog != null) {
               this.activity.loadingDialog.setMessage(this.activity.getResources().getString(R.string.s_get_dev_info));
            }

            CommonUtils.requestDevInfo(this.activity.deviceInfo);
         } else {
            this.activity.hideLoading(R.string.fs_setup_permission_err);
            CommonUtils.logoutCamera(this.activity.deviceInfo);
         }
      }

   }

   @Override
   public void onDiscoveryResult(Message msg) {
      if(this.activity.loading) {
         FosDiscovery_Node[] nodes = (FosDiscovery_Node[])msg.obj;
         if(nodes != null) {
            int index = 0;

            while(true) {
               if(index >= nodes.length) {
                  break;
               }

               if(nodes[index] != null) {
                  String nodeUid = nodes[index].uid;
                  String inputUid = this.activity.uidEdit.getText().toString().trim();
                  // The typed UID is re-read and trimmed for each node. Both sides are lower-cased
                  // with Locale.US, so the match ignores case and does not depend on the device
                  // locale's casing rules.
                  Locale locale = Locale.US;
                  String nodeUidLower = nodeUid.toLowerCase(locale);
                  String inputUidLower = inputUid.toLowerCase(locale);
                  if(nodeUidLower.equals(inputUidLower)) {
                     // The first matching node supplies IP, ports and type, and the break ignores
                     // any later duplicates.
                     this.activity.deviceInfo.setIp(nodes[index].ip);
                     this.activity.deviceInfo.setHttpPort(nodes[index].port);
                     this.activity.deviceInfo.setMediaPort(nodes[index].mediaPort);
                     this.activity.deviceInfo.setType(nodes[index].type);
                     break;
                  }
               }

               ++index;
            }
         }

         // Login runs whether or not a node matched, even when the array was null, as long as
         // loading and the dialog are still active. With no match, deviceInfo keeps the address it
         // already had.
         if(this.activity.loading && this.activity.loadingDialog != null) {
            this.activity.login(this.activity.deviceInfo);
         }
      }

   }

   @Override
   public void onGetDevInfoSucc(Message msg) {
      LogUtil.logDebug("IPCamera_QR", "onGetDevInfoSucc");
      DevInfo devInfo = (DevInfo)msg.obj;
      if(devInfo != null) {
         this.activity.deviceInfo.setDevInfo(devInfo);
         String firmwareVer = devInfo.firmwareVer;
         this.activity.deviceInfo.setProductName(devInfo.productName);
         this.activity.deviceInfo.setName(devInfo.devName);
         this.activity.deviceInfo.setMac(devInfo.mac);
         if(firmwareVer.matches("(\\d{2,}|[2-9])\\.\\d+\\.\\d+\\.\\d+(_[pP]\\d+)?")) {
            CommonUtils.requestCameraProductInfo(this.activity.deviceInfo);
         } else {
            String productName = this.activity.deviceInfo.getProductName();
            this.activity.deviceInfo.setProductAllInfo(ProductModels.getProductInfo(productName));
            this.activity.addDevice();
         }
      } else {
         LogUtil.logError("IPCamera_QR", "onGetDevInfoSucc,DevInfo is null.");
         this.activity.hideLoading(R.string.failed_get_device_info);
      }

   }

   @Override
   public void onGetDevInfoFail(Message msg) {
      LogUtil.logError("IPCamera_QR", "onGetDevInfoFail");
      // Same one-retry counter as onLoginTimeout; this path calls login again without a
      // logoutCamera first.
      if(IPCamera_QR.loginCount == 0) {
         LogUtil.logInfo("IPCamera_QR", "onGetDevInfoFail，第二次登录。");
         IPCamera_QR.loginCount = IPCamera_QR.loginCount + 1;
         this.activity.hideLoading(0);
         this.activity.login(this.activity.deviceInfo);
      } else {
         IPCamera_QR.loginCount = 0;
         this.activity.hideLoading(R.string.failed_get_device_info);
      }

   }

   @Override
   public void onGetProductAllInfoSuccess(Message msg) {
      ProductAllInfo productAllInfo = (ProductAllInfo)msg.obj;
      if(productAllInfo != null) {
         this.activity.deviceInfo.setProductAllInfo(productAllInfo);
         this.activity.addDevice();
      } else {
         LogUtil.logError("IPCamera_QR", "onGetProductAllInfoSucc,ProductAllInfo is null.");
         this.activity.hideLoading(R.string.failed_get_device_info);
      }

   }

   @Override
   public void onGetProductAllInfoFail(Message msg) {
      LogUtil.logError("IPCamera_QR", "onGetProductAllInfoFail");
      CommonUtils.logoutCamera(this.activity.deviceInfo);
      // Same one-retry counter as onLoginTimeout, but the camera is logged out before either
      // branch.
      if(IPCamera_QR.loginCount == 0) {
         LogUtil.logInfo("IPCamera_QR", "onGetProductAllInfoFail，第二次登录。");
         IPCamera_QR.loginCount = IPCamera_QR.loginCount + 1;
         this.activity.hideLoading(0);
         this.activity.login(this.activity.deviceInfo);
      } else {
         IPCamera_QR.loginCount = 0;
         this.activity.hideLoading(R.string.failed_get_device_info);
      }

   }
}
