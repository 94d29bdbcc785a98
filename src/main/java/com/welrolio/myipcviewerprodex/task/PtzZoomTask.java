/*
 * Sends one PTZ zoom value to a camera's SDK handle, ignoring the result and posting no message.
 */
package com.welrolio.myipcviewerprodex.task;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

public class PtzZoomTask
  implements Runnable
{
  CameraInfo device = null;
  int zoomValue = -1;
  
  public PtzZoomTask(CameraInfo device, int zoomValue)
  {
    this.device = device;
    this.zoomValue = zoomValue;
  }
  
  @Override
  public void run()
  {
    // A negative value, such as the default -1, or a null device means no call is made.
    if ((this.device != null) && (this.zoomValue >= 0)) {
      FosSdkJNI.PTZZoom(this.device.getHandle(), this.zoomValue, 1500);
    }
  }
}
