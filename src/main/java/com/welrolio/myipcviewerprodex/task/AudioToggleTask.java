/*
 * Opens or closes a camera's audio through the SDK on the device's stored handle. It reports the
 * return code in what, with arg1 set to 11 for open or 12 for close, to an optional Handler.
 */
package com.welrolio.myipcviewerprodex.task;

import android.os.Handler;
import android.os.Message;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.common.LogUtil;

public class AudioToggleTask
  implements Runnable
{
  private CameraInfo device = null;
  private Handler handler = null;
  private boolean open = false;
  
  public AudioToggleTask(CameraInfo device, boolean open, Handler handler)
  {
    this.device = device;
    this.open = open;
    this.handler = handler;
  }
  
  @Override
  public void run()
  {
    // Locking the class object serialises every AudioToggleTask instance, so open and close calls
    // from these tasks never overlap, even for different cameras.
    synchronized (AudioToggleTask.class)
    {
      Message msg = Message.obtain();
      int result;
      if (this.open)
      {
        LogUtil.logInfo("AudioRunnable", this.device.getName() + "  OpenAudio start");
        result = FosSdkJNI.OpenAudio(this.device.getHandle(), 0, 1500);
        LogUtil.logInfo("AudioRunnable", this.device.getName() + " OpenAudio end , open result = " + result);
        msg.arg1 = 11;
      }
      else
      {
        LogUtil.logInfo("AudioRunnable", this.device.getName() + " CloseAudio start");
        result = FosSdkJNI.CloseAudio(this.device.getHandle(), 1500);
        LogUtil.logInfo("AudioRunnable", this.device.getName() + " CloseAudio end , close result = " + result);
        msg.arg1 = 12;
      }
      // With no handler the SDK call still happens, but its result is dropped.
      if (this.handler != null)
      {
        msg.what = result;
        this.handler.sendMessage(msg);
      }
    }
  }
}
