/*
 * Sends one PTZ command code to a camera's stored SDK handle. It is fire-and-forget: the result is
 * discarded and no message is posted.
 */
package com.welrolio.myipcviewerprodex.task;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

public class PtzCommandTask
  implements Runnable
{
  CameraInfo device = null;
  int ptzCommand = -1;
  
  public PtzCommandTask(CameraInfo device, int ptzCommand)
  {
    this.device = device;
    this.ptzCommand = ptzCommand;
  }
  
  @Override
  public void run()
  {
    // The default of -1, or any negative code, and a null device both make run do nothing.
    if ((this.device != null) && (this.ptzCommand >= 0)) {
      FosSdkJNI.PtzCmd(this.device.getHandle(), this.ptzCommand, 1500);
    }
  }
}
