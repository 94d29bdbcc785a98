/*
 * Background task that saves the shared IO alarm config from AppState to the camera after forcing
 * two linkage bits on, then reports the SDK result to the fragment.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class SetIoConfigTask implements Runnable {
   final IoDetectionFragment owner;

   SetIoConfigTask(IoDetectionFragment owner) {
      this.owner = owner;
   }

   public void run() {
      // Make sure linkage bits 3 and 7 are set before saving the config.
      int linkage = AppState.alarmConfigs.ioAlarmConfig.linkage;
      if(CommonUtils.getBit(linkage, 3) == 0) {
         // Adding only when a bit is clear avoids a carry into the next bit. For example, linkage
         // 16 becomes 24, then 152.
         linkage += 8;
      }

      int newLinkage = linkage;
      if(CommonUtils.getBit(linkage, 7) == 0) {
         newLinkage = linkage + 128;
      }

      // The edited linkage is written back into the shared config, so AppState keeps the value
      // that was saved.
      AppState.alarmConfigs.ioAlarmConfig.linkage = newLinkage;
      int result = FosSdkJNI.SetIOAlarmConfig(AppState.currentCamera.getHandle(), AppState.alarmConfigs.ioAlarmConfig, 1500);
      this.owner.sendCommand(result, 74, AppState.alarmConfigs.ioAlarmConfig);
   }
}
