/*
 * Background task that reads the camera's IO alarm configuration into a new IOAlarmConfig, then
 * passes the SDK result code and that object to the fragment's sendCommand.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.IOAlarmConfig;
import com.welrolio.myipcviewerprodex.AppState;

class GetIoConfigTask implements Runnable {
   final IoDetectionFragment owner;

   GetIoConfigTask(IoDetectionFragment owner) {
      this.owner = owner;
   }

   public void run() {
      IOAlarmConfig config = new IOAlarmConfig();
      int result = FosSdkJNI.GetIOAlarmConfig(AppState.currentCamera.getHandle(), 1500, config);
      this.owner.sendCommand(result, 73, config);
   }
}
