/*
 * Pushes the owner fragment's cameraTime to the current camera with SDK SetSystemTime. It then
 * sends the fragment's handler a message with the SDK return code in what, 129 in arg1 and the
 * same time object in obj.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Message;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;

class SetSystemTimeTask implements Runnable {
   final TimeSettingFragment owner;

   SetSystemTimeTask(TimeSettingFragment owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      int handle = AppState.currentCamera.getHandle();
      LogUtil.logInfo("TimeSetting", "TimeSetting  设置时间 hour-->" + this.owner.cameraTime.hour + " timesource:" + this.owner.cameraTime.timeSource + " handle:" + handle + "  devSystemTime isnull: " + (this.owner.cameraTime == null));
      int state = FosSdkJNI.SetSystemTime(handle, 1500, this.owner.cameraTime);
      // Message.obtain takes a Message from the platform's pool instead of allocating a new one.
      Message msg = Message.obtain();
      msg.what = state;
      msg.arg1 = 129;
      msg.obj = this.owner.cameraTime;
      LogUtil.logInfo("TimeSetting", "TimeSetting  设置时间result state-->" + state);
      this.owner.handler.sendMessage(msg);
   }
}
