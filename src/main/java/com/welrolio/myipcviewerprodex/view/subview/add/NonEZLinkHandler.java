/*
 * Dispatches SDK messages for the non-EZLink QR add activity. It holds that activity only through
 * a WeakReference, so queued messages do not keep it alive, and drops them once it is gone. Each
 * message goes to the base handler first, then its what code picks the step: log in when a node
 * was discovered, show failure dialogs, save and sync, log out on add errors, or open MainActivity
 * after a delay on success. Any exception while handling hides the loading dialog with the
 * add-device error.
 */
package com.welrolio.myipcviewerprodex.view.subview.add;

import android.os.Message;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;
import com.welrolio.myipcviewerprodex.extend.CameraAdapter;
import com.welrolio.myipcviewerprodex.util.ActivityUtil;
import com.welrolio.myipcviewerprodex.util.CommonUtils;
import com.welrolio.myipcviewerprodex.view.MainActivity;

import java.lang.ref.WeakReference;

class NonEZLinkHandler extends SdkMessageHandler {
  private WeakReference activityRef;

  public NonEZLinkHandler(MessageListener listener, IPCamera_QR_nonEZLink  activity) {
      super( listener);
      this.activityRef = new WeakReference(activity);
   }

   @Override
   public void handleMessage(Message msg) {
     IPCamera_QR_nonEZLink qr = (IPCamera_QR_nonEZLink)this.activityRef.get();
      if(qr!= null) {
         try {
            super.handleMessage(msg);
            switch(msg.what) {
            case 1620:
            case 1624:
               if(qr.loading) {
                  if(qr.discoveredNode != null) {
                	  // The discovered node's details are copied into deviceInfo before the login.
                	  CommonUtils.fillCameraInfo(qr.discoveredNode, qr.deviceInfo);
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
            case 99999:
               // 1621, 1625 and 99999 all end in the same configuration-failure dialog with two
               // tips.
               if(qr.loading && qr.loadingDialog != null) {
                  qr.hideLoading(0);
                  qr.loadingDialog.showFailureWithTips(R.string.configfailt, R.string.configfailt_tip1, R.string.configfailt_tip2);
                  qr.loadingDialog.show();
               }
               break;
            case 1622:
               if(qr.loading && qr.loadingDialog != null) {
                  qr.hideLoading(0);
                  qr.loadingDialog.dismiss();
                  // After this, later cases that test loadingDialog != null skip their dialog
                  // work.
                  qr.loadingDialog = null;
                  ActivityUtil.startActivity(qr, MainActivity.class, true);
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
               // Success also requires connecting to still be set. 1622 is queued two seconds
               // later, so the result stays visible before that case dismisses the dialog and
               // opens MainActivity.
               if(qr.loading && qr.connecting && qr.loadingDialog != null) {
            	   qr.loadingDialog.showResultCode(true, R.string.add_camera_configsucc);
            	   CameraAdapter.firstLoad = true;
            	   qr.handler.sendEmptyMessageDelayed(1622, 2000L);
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
