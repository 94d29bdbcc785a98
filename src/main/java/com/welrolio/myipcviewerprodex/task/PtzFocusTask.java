/*
 * Sends one PTZ focus value to a camera's SDK handle, ignoring the result and posting no message.
 */
package com.welrolio.myipcviewerprodex.task;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

public class PtzFocusTask
  implements Runnable
{
  CameraInfo device = null;
  int focusValue = -1;
  
  public PtzFocusTask(CameraInfo device, int focusValue)
  {
    this.device = device;
    this.focusValue = focusValue;
  }
  
  @Override
  public void run()
  {
    // A negative value, such as the default -1, or a null device means no call is made.
    if ((this.device != null) && (this.focusValue >= 0)) {
      FosSdkJNI.PTZFocus(this.device.getHandle(), this.focusValue, 1500);
    }
  }
}
