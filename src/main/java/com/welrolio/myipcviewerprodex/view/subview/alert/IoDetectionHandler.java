/*
 * Receives SDK result messages for the IO detection screen and applies them to the fragment. A
 * successful read or write stores or rereads the shared IO alarm config in AppState. It keeps the
 * config's enable flag and linkage bit 4 as the fragment's baseline, then redraws both switches
 * from it. A failed read or write, and each kind of login failure, redraws the switches from the
 * stored baseline so a flipped switch returns to it, then passes an error string to hideProgress.
 * A successful login resumes the pending action, chosen by the fragment's detectionRequested
 * value.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Message;

import com.daltavia.sdk.IOAlarmConfig;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class IoDetectionHandler extends NoOpMessageListener {
   final IoDetectionFragment owner;

   IoDetectionHandler(IoDetectionFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onGetIoAlarmConfigSuccess(Message message) {
      this.owner.hideProgress(0);
      // The message object replaces the shared config in AppState, which is the copy
      // SetIoConfigTask later edits and saves.
      AppState.alarmConfigs.ioAlarmConfig = (IOAlarmConfig)message.obj;
      // With a null config, the baseline and the switches stay as they were.
      if(AppState.alarmConfigs.ioAlarmConfig != null) {
         this.owner.initialDetectionState = AppState.alarmConfigs.ioAlarmConfig.isEnable;
         // Linkage bit 4 drives the second switch. SetIoConfigTask forces bits 3 and 7 on by
         // adding 8 and 128 only when they are clear, so this bit is not altered by a save.
         this.owner.initialIoFlag = CommonUtils.getBit(AppState.alarmConfigs.ioAlarmConfig.linkage, 4);
         this.owner.updateSwitches(this.owner.initialDetectionState, this.owner.initialIoFlag);
      }

   }

   @Override
   public void onGetIoAlarmConfigFail(Message message) {
      // The read failed, so the switches are redrawn from the last known baseline instead of
      // showing a state the camera never confirmed.
      this.owner.updateSwitches(this.owner.initialDetectionState, this.owner.initialIoFlag);
      this.owner.hideProgress(R.string.detection_get_config_fail);
   }

   @Override
   public void onSetIoAlarmConfigSuccess(Message message) {
      this.owner.hideProgress(0);
      // Rereads the stored config, not message.obj, so the new baseline is the config
      // SetIoConfigTask just saved.
      if(AppState.alarmConfigs.ioAlarmConfig != null) {
         this.owner.initialDetectionState = AppState.alarmConfigs.ioAlarmConfig.isEnable;
         this.owner.initialIoFlag = CommonUtils.getBit(AppState.alarmConfigs.ioAlarmConfig.linkage, 4);
         this.owner.updateSwitches(AppState.alarmConfigs.ioAlarmConfig.isEnable, this.owner.initialIoFlag);
      }

   }

   @Override
   public void onSetIoAlarmConfigFail(Message message) {
      // The save failed, so the switches return to the baseline from the last successful read or
      // save.
      this.owner.updateSwitches(this.owner.initialDetectionState, this.owner.initialIoFlag);
      this.owner.hideProgress(R.string.detection_set_config_fail);
   }

   @Override
   public void onClearIoAlarmSuccess(Message message) {
      // Clearing the alarm output only logs the outcome, whether it succeeds or fails. No switch
      // or dialog is touched.
      LogUtil.logError("IODetection", "清除IO告警成功");
   }

   @Override
   public void onClearIoAlarmFail(Message message) {
      LogUtil.logError("IODetection", "清除IO告警失败");
   }

   @Override
   public void onLoginSuccess(Message message) {
      // A zero detectionRequested leads to queryStatus. Any other value replays the pending switch
      // change through applySwitchChange.
      if(this.owner.detectionRequested == 0) {
         this.owner.queryStatus();
      } else {
         this.owner.applySwitchChange();
      }

   }

   @Override
   public void onLoginUserOrPwdError(Message message) {
      // Each login failure logs the camera out, restores the baseline switches, and passes
      // hideProgress the string resource for that failure.
      CommonUtils.logoutCamera(AppState.currentCamera);
      this.owner.updateSwitches(this.owner.initialDetectionState, this.owner.initialIoFlag);
      this.owner.hideProgress(R.string.s_err_userorpwd);
   }

   @Override
   public void onLoginExceedMaxUser(Message message) {
      CommonUtils.logoutCamera(AppState.currentCamera);
      this.owner.updateSwitches(this.owner.initialDetectionState, this.owner.initialIoFlag);
      this.owner.hideProgress(R.string.s_exceed_max_user);
   }

   @Override
   public void onLoginNoPermission(Message message) {
      CommonUtils.logoutCamera(AppState.currentCamera);
      this.owner.updateSwitches(this.owner.initialDetectionState, this.owner.initialIoFlag);
      this.owner.hideProgress(R.string.bdc_no_permission);
   }

   @Override
   public void onLoginOffline(Message message) {
      CommonUtils.logoutCamera(AppState.currentCamera);
      this.owner.updateSwitches(this.owner.initialDetectionState, this.owner.initialIoFlag);
      this.owner.hideProgress(R.string.s_camera_outline);
   }

   @Override
   public void onLoginRefused(Message message) {
      CommonUtils.logoutCamera(AppState.currentCamera);
      this.owner.updateSwitches(this.owner.initialDetectionState, this.owner.initialIoFlag);
      this.owner.hideProgress(R.string.s_err_login_refused);
   }

   @Override
   public void onLoginTimeout(Message message) {
      CommonUtils.logoutCamera(AppState.currentCamera);
      this.owner.updateSwitches(this.owner.initialDetectionState, this.owner.initialIoFlag);
      this.owner.hideProgress(R.string.s_login_timeout);
   }

   @Override
   public void onLoginFail(Message message) {
      CommonUtils.logoutCamera(AppState.currentCamera);
      this.owner.updateSwitches(this.owner.initialDetectionState, this.owner.initialIoFlag);
      this.owner.hideProgress(R.string.s_login_fail);
   }
}
