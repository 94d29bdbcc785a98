/*
 * Dispatches SDK messages for the QR add-camera activity. It holds that activity through a
 * WeakReference, so pending messages do not keep a closed activity alive, and drops them once it
 * is gone. Each message goes to the base handler first, then its what code picks the step: log in
 * when a node was discovered, show failure dialogs, save and sync, log out on add errors, or open
 * MainActivity after a delay. Code 1680 logs in again with a new user name and password. An
 * exception from any step hides the loading dialog with the add-device error.
 */
package com.welrolio.myipcviewerprodex.view.subview.add;

import android.os.Message;

import com.daltavia.sdk.FosDiscovery_Node;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.extend.CameraAdapter;
import com.welrolio.myipcviewerprodex.util.ActivityUtil;
import com.welrolio.myipcviewerprodex.util.CommonUtils;
import com.welrolio.myipcviewerprodex.view.MainActivity;

import java.lang.ref.WeakReference;

class QrHandler extends SdkMessageHandler {
  private WeakReference activityRef;

  public QrHandler(MessageListener listener, IPCamera_QR qr) {
      super( listener);
      this.activityRef = new WeakReference(qr);
   }

   @Override
   public void handleMessage(Message msg) {
     IPCamera_QR qr = (IPCamera_QR)this.activityRef.get();
      if(qr != null) {
         try {
            super.handleMessage(msg);
            switch(msg.what) {
            case 1620:
            case 1624:
               if(qr.loading) {
                  if(qr.discoveredNode != null) {
                     // deviceInfo is used as it stands; the discovered node is not copied into it
                     // here.
                     qr.login(qr.deviceInfo);
                  } else if(qr.loading && qr.loadingDialog != null) {
                     qr.hideLoading(0);
                     qr.loadingDialog.showFailureWithTips(R.string.configfailt, R.string.configfailt_tip1, R.string.configfailt_tip2);
                     qr.loadingDialog.show();
                  }
               }
               break;
            case 1621:
            case 1625:
               if(qr.loading && qr.loadingDialog != null) {
                  qr.hideLoading(0);
                  // These codes show the ezlink_search_fail result, not the tips dialog used when
                  // no node was found.
                  qr.loadingDialog.showResultCode(false, R.string.ezlink_search_fail);
                  qr.loadingDialog.show();
               }
               break;
            case 1622:
               if(qr.loading && qr.loadingDialog != null) {
                  qr.hideLoading(0);
                  qr.loadingDialog.dismiss();
                  qr.loadingDialog = null;
                  ActivityUtil.startActivity(qr, MainActivity.class, true);
               }
               break;
            case 1680:
               try {
                  // With no deviceInfo yet, one is built in UID add mode from the untrimmed UID
                  // field. The device type is taken from a node found by that UID, if there is
                  // one.
                  if(qr.deviceInfo == null) {
                     String uid = qr.uidEdit.getText().toString();
                     if(qr.deviceInfo == null) {
                        qr.deviceInfo = new CameraInfo();
                        qr.deviceInfo.setUid(uid);
                     }
                     qr.deviceInfo.setAddType(CameraInfo.ADD_MODE_UID);
                     FosDiscovery_Node node = CommonUtils.findDeviceByUid(uid);
                     if(node != null) {
                        qr.deviceInfo.setType(node.type);
                     }
                  }
                  // msg.obj must be a String array with user name at index 0 and password at index
                  // 1. A wrong type or shorter array throws into the catch below, which shows the
                  // configfailt_tip3 failure instead of the outer error.
                  String[] account = (String[])msg.obj;
                  qr.deviceInfo.setUsername(account[0]);
                  qr.deviceInfo.setPassword(account[1]);
                  qr.login(qr.deviceInfo);
               } catch (Exception ex) {
                  LogUtil.logError("IPCamera_QR", "更换ipc账号密码后:" + ex.getMessage());
                  qr.hideLoading(0);
                  if(qr.loadingDialog != null) {
                     qr.loadingDialog.showFailure(R.string.configfailt, R.string.configfailt_tip3);
                     qr.loadingDialog.show();
                  }
               }
               break;
            case 1800:
               if(qr.loading) {
                  qr.saveAndSync();
               }
               break;
            case 1801:
            case 1803:
               // Logout runs even when loading has ended; only the error display depends on the
               // loading state.
               CommonUtils.logoutCamera(qr.deviceInfo);
               if(qr.loading && qr.loadingDialog != null) {
                  qr.hideLoading(R.string.s_err_add_device);
               }
               break;
            case 1802:
               // Success here does not check connecting. 1622 is queued two seconds later, so the
               // result stays visible before MainActivity opens.
               if(qr.loading && qr.loadingDialog != null) {
                  qr.loadingDialog.showResultCode(true, R.string.add_camera_configsucc);
                  CameraAdapter.firstLoad = true;
                  qr.handler.sendEmptyMessageDelayed(1622, 2000L);
               }
               break;
               // 99999 shows a plain configfailt result rather than a tips dialog.
               case 99999:
                   if (qr.loading && qr.loadingDialog != null) {
                       qr.hideLoading(0);
                       qr.loadingDialog.showResultCode(false, R.string.configfailt);
                       qr.loadingDialog.show();
                   }
               break;
            
            }
         } catch (Exception e) {
            e.printStackTrace();
            qr.hideLoading(R.string.s_err_add_device);
         }

      }
   }
}
