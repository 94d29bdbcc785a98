/*
 * Turns SDK result messages for the motion detection screen into fragment updates. A successful
 * config read or write stores the returned config in AppState.alarmConfigs, dismisses the dialog,
 * and redraws the views. A failed write flips the toggle back and shows an error. Success in
 * loading product info or logging in resumes the pending work chosen by the fragment's loadMode.
 * Every login failure logs the camera out and shows its reason.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Message;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.daltavia.sdk.MotionDetectConfig;
import com.daltavia.sdk.MotionDetectConfig1;
import com.daltavia.sdk.ProductAllInfo;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class MotionDetectHandler extends NoOpMessageListener {
   final MotionDetectFragment owner;

   MotionDetectHandler(MotionDetectFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onGetMotionConfigSuccess(Message message) {
      // The config must be stored before updateMotionConfig runs, because updateSensitivityText
      // reads the label value from AppState rather than from its argument.
      this.owner.showDialogResult(0);
      AppState.alarmConfigs.motionConfig = (MotionDetectConfig)message.obj;
      // the other kind, if set, is another camera's: the sensitivity, interval and schedule screens take the one set
      AppState.alarmConfigs.motionConfig1 = null;
      this.owner.updateMotionConfig(AppState.alarmConfigs.motionConfig);
   }

   @Override
   public void onGetMotionConfigFail(Message message) {
      // A failed read leaves both cached configs and the views as they were.
      this.owner.showDialogResult(R.string.s_dev_info_mac_is_null);
   }

   @Override
   public void onSetMotionConfigSuccess(Message message) {
      this.owner.showDialogResult(0);
      // The redraw uses the stored copy, so the switch and rows match what AppState now holds.
      AppState.alarmConfigs.motionConfig = (MotionDetectConfig)message.obj;
      this.owner.updateMotionConfig(AppState.alarmConfigs.motionConfig);
   }

   @Override
   public void onSetMotionConfigFail(Message message) {
      // The click has already flipped the switch, so inverting it undoes the change. For example,
      // if the user turned it on and the save failed, it shows off again.
      ToggleButton toggle = this.owner.detectionToggle;
      boolean newState;
      if(!this.owner.detectionToggle.isChecked()) {
         newState = true;
      } else {
         newState = false;
      }

      toggle.setChecked(newState);
      this.owner.showDialogResult(R.string.s_set_all_read_fail);
   }

   @Override
   public void onGetProductAllInfoSuccess(Message message) {
      ProductAllInfo productInfo = (ProductAllInfo)message.obj;
      // A null info resumes nothing, and any dialog left open by connect stays showing.
      if(productInfo != null) {
         AppState.currentCamera.setProductAllInfo(productInfo);
         // Follows the same branching as onLoginSuccess: loadMode 0 loads the record path and
         // config, and any other value applies the toggle.
         if(this.owner.loadMode == 0) {
            this.owner.fetchRecordPath();
            this.owner.fetchDeviceInfo();
         } else {
            this.owner.applyMotionConfig();
         }

         // Relabels the titles, because initViews may have run before product info was known.
         if(productInfo.isEnablePIRDetect == 1) {
            ((TextView)this.owner.getActivity().findViewById(R.id.navigate_title)).setText(R.string.activity_detection);
            ((TextView)this.owner.getActivity().findViewById(R.id.tv_detection)).setText(R.string.enable_activity_detection);
         } else {
            ((TextView)this.owner.getActivity().findViewById(R.id.navigate_title)).setText(R.string.motion_detection);
            ((TextView)this.owner.getActivity().findViewById(R.id.tv_detection)).setText(R.string.enable_motion_detection);
         }
      }

   }

   /**
    * A product-info failure does nothing, so a progress dialog opened by connect stays up.
    */
   @Override
   public void onGetProductAllInfoFail(Message message) {
   }

   @Override
   public void onGetMotionConfig1Success(Message message) {
      this.owner.showDialogResult(0);
      AppState.alarmConfigs.motionConfig1 = (MotionDetectConfig1)message.obj;
      // Clears the other config type, mirroring how onGetMotionConfigSuccess clears motionConfig1.
      AppState.alarmConfigs.motionConfig = null;
      this.owner.updateMotionConfig1(AppState.alarmConfigs.motionConfig1);
   }

   @Override
   public void onGetMotionConfig1Fail(Message message) {
      this.owner.showDialogResult(R.string.s_dev_info_mac_is_null);
   }

   @Override
   public void onSetMotionConfig1Success(Message message) {
      this.owner.showDialogResult(0);
      AppState.alarmConfigs.motionConfig1 = (MotionDetectConfig1)message.obj;
      this.owner.updateMotionConfig1(AppState.alarmConfigs.motionConfig1);
   }

   @Override
   public void onSetMotionConfig1Fail(Message message) {
      // Undoes the toggle the same way as onSetMotionConfigFail, for the Amba config type.
      ToggleButton toggle = this.owner.detectionToggle;
      boolean newState;
      if(!this.owner.detectionToggle.isChecked()) {
         newState = true;
      } else {
         newState = false;
      }

      toggle.setChecked(newState);
      this.owner.showDialogResult(R.string.s_set_all_read_fail);
   }

   @Override
   public void onLoginSuccess(Message message) {
      // Product info is needed to pick the config type, so it is fetched first, and
      // onGetProductAllInfoSuccess continues from loadMode.
      if(AppState.currentCamera.getProductAllInfo() == null) {
         CommonUtils.requestProductInfo();
      } else if(this.owner.loadMode == 0) {
         this.owner.fetchRecordPath();
         this.owner.fetchDeviceInfo();
      } else {
         this.owner.applyMotionConfig();
      }

   }

   @Override
   public void onLoginUserOrPwdError(Message message) {
      // Each login failure logs the camera out, then shows the string resource for that failure in
      // the reused dialog.
      CommonUtils.logoutCamera(AppState.currentCamera);
      this.owner.showDialogResult(R.string.s_err_userorpwd);
   }

   @Override
   public void onLoginExceedMaxUser(Message message) {
      CommonUtils.logoutCamera(AppState.currentCamera);
      this.owner.showDialogResult(R.string.s_exceed_max_user);
   }

   @Override
   public void onLoginNoPermission(Message message) {
      CommonUtils.logoutCamera(AppState.currentCamera);
      this.owner.showDialogResult(R.string.bdc_no_permission);
   }

   @Override
   public void onLoginOffline(Message message) {
      CommonUtils.logoutCamera(AppState.currentCamera);
      this.owner.showDialogResult(R.string.s_camera_outline);
   }

   @Override
   public void onLoginRefused(Message message) {
      CommonUtils.logoutCamera(AppState.currentCamera);
      this.owner.showDialogResult(R.string.s_err_login_refused);
   }

   @Override
   public void onLoginTimeout(Message message) {
      CommonUtils.logoutCamera(AppState.currentCamera);
      this.owner.showDialogResult(R.string.s_login_timeout);
   }

   @Override
   public void onLoginFail(Message message) {
      CommonUtils.logoutCamera(AppState.currentCamera);
      this.owner.showDialogResult(R.string.s_login_fail);
   }
}
