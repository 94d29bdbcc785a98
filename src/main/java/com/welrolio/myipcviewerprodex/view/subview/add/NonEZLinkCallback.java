/*
 * Handles SDK results for the non-EZLink QR add activity, following the same path: discovery,
 * login, device info, then either a product-info request or addDevice. Discovery copies only the
 * device type from a matching node. No path retries. Every login, device-info and product-info
 * failure logs the camera out and hides the loading dialog with an error string.
 */
package com.welrolio.myipcviewerprodex.view.subview.add;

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

class NonEZLinkCallback extends NoOpMessageListener {
   final IPCamera_QR_nonEZLink activity;

    NonEZLinkCallback(IPCamera_QR_nonEZLink activity) {
      this.activity = activity;
   }

   @Override
   public void onLoginSuccess(Message msg) {
      // Ignored once loading has ended or when the session handle is not positive. Privilege value
      // 2 goes on to fetch device info; any other value is logged out before the permission error
      // is shown.
      if(this.activity.loading && this.activity.deviceInfo.getHandle() > 0) {
         if(this.activity.deviceInfo.getPrivilege() == 2) {
            if(this.activity.loadingDialog != null) {
               this.activity.loadingDialog.setMessage(this.activity.getResources().getString(R.string.s_get_dev_info));
            }

            CommonUtils.requestDevInfo(this.activity.deviceInfo);
         } else {
            CommonUtils.logoutCamera(this.activity.deviceInfo);
            this.activity.hideLoading(R.string.fs_setup_permission_err);
         }
      }

   }

   @Override
   public void onLoginUserOrPwdError(Message msg) {
      // A wrong user or password only shows the error here; no account screen is opened.
      CommonUtils.logoutCamera(this.activity.deviceInfo);
      this.activity.hideLoading(R.string.s_err_userorpwd);
   }

   @Override
   public void onLoginExceedMaxUser(Message msg) {
      CommonUtils.logoutCamera(this.activity.deviceInfo);
      this.activity.hideLoading(R.string.s_exceed_max_user);
   }

   @Override
   public void onLoginNoPermission(Message msg) {
      CommonUtils.logoutCamera(this.activity.deviceInfo);
      this.activity.hideLoading(R.string.bdc_no_permission);
   }

   @Override
   public void onLoginOffline(Message msg) {
      CommonUtils.logoutCamera(this.activity.deviceInfo);
      this.activity.hideLoading(R.string.s_camera_outline);
   }

   @Override
   public void onLoginRefused(Message msg) {
      CommonUtils.logoutCamera(this.activity.deviceInfo);
      this.activity.hideLoading(R.string.s_err_login_refused);
   }

   @Override
   public void onLoginTimeout(Message msg) {
      // No second attempt: a single timeout logs out and reports the timeout.
      CommonUtils.logoutCamera(this.activity.deviceInfo);
      this.activity.hideLoading(R.string.s_login_timeout);
   }

   @Override
   public void onLoginFail(Message msg) {
      CommonUtils.logoutCamera(this.activity.deviceInfo);
      this.activity.hideLoading(R.string.s_login_fail);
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
                  // Case-insensitive UID match under Locale.US casing rules; the field is re-read
                  // and trimmed for each node.
                  Locale locale = Locale.US;
                  String nodeUidLower = nodeUid.toLowerCase(locale);
                  String inputUidLower = inputUid.toLowerCase(locale);
                  if(nodeUidLower.equals(inputUidLower)) {
                     // Only the type comes from the first matching node; address and ports stay as
                     // they are in deviceInfo.
                     this.activity.deviceInfo.setType(nodes[index].type);
                     break;
                  }
               }

               ++index;
            }
         }

         // Login goes ahead even if nothing matched or the array was null, provided loading and
         // the dialog are still active.
         if(this.activity.loading && this.activity.loadingDialog != null) {
            this.activity.login(this.activity.deviceInfo);
         }
      }

   }

   @Override
   public void onGetDevInfoSucc(Message msg) {
      LogUtil.logDebug("IPCamera_QR_nonEZLink", "onGetDevInfoSucc");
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
         LogUtil.logError("IPCamera_QR_nonEZLink", "onGetDevInfoSucc,DevInfo is null.");
         // A null result is still logged out before the error is shown.
         CommonUtils.logoutCamera(this.activity.deviceInfo);
         this.activity.hideLoading(R.string.failed_get_device_info);
      }

   }

   @Override
   public void onGetDevInfoFail(Message msg) {
      LogUtil.logError("IPCamera_QR_nonEZLink", "onGetDevInfoFail");
      CommonUtils.logoutCamera(this.activity.deviceInfo);
      this.activity.hideLoading(R.string.failed_get_device_info);
   }

   @Override
   public void onGetProductAllInfoSuccess(Message msg) {
      ProductAllInfo productAllInfo = (ProductAllInfo)msg.obj;
      if(productAllInfo != null) {
         this.activity.deviceInfo.setProductAllInfo(productAllInfo);
         this.activity.addDevice();
      } else {
         LogUtil.logError("IPCamera_QR_nonEZLink", "onGetProductAllInfoSucc,ProductAllInfo is null.");
         CommonUtils.logoutCamera(this.activity.deviceInfo);
         this.activity.hideLoading(R.string.failed_get_device_info);
      }

   }

   @Override
   public void onGetProductAllInfoFail(Message msg) {
      LogUtil.logError("IPCamera_QR_nonEZLink", "onGetProductAllInfoFail");
      CommonUtils.logoutCamera(this.activity.deviceInfo);
      this.activity.hideLoading(R.string.failed_get_device_info);
   }
}
