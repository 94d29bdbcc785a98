/*
 * Background task that asks the camera to clear its IO alarm output, then passes the SDK result
 * code to the fragment's sendCommand.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class ClearIoAlarmTask implements Runnable {
   final IoDetectionFragment owner;

   ClearIoAlarmTask(IoDetectionFragment owner) {
      this.owner = owner;
   }

   public void run() {
      int result = FosSdkJNI.ClearIOAlarmOutput(AppState.currentCamera.getHandle(), 1500);
      this.owner.sendCommand(result, 75, null);
   }
}
