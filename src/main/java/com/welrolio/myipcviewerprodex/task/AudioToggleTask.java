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
  
  public AudioToggleTask(CameraInfo paramCameraInfo, boolean paramBoolean, Handler paramHandler)
  {
    this.device = paramCameraInfo;
    this.open = paramBoolean;
    this.handler = paramHandler;
  }
  
  @Override
  public void run()
  {
    synchronized (AudioToggleTask.class)
    {
      Message localMessage = Message.obtain();
      int i;
      if (this.open)
      {
        LogUtil.logInfo("AudioRunnable", this.device.getName() + "  OpenAudio start");
        i = FosSdkJNI.OpenAudio(this.device.getHandle(), 0, 1500);
        LogUtil.logInfo("AudioRunnable", this.device.getName() + " OpenAudio end , open result = " + i);
        localMessage.arg1 = 11;
      }
      else
      {
        LogUtil.logInfo("AudioRunnable", this.device.getName() + " CloseAudio start");
        i = FosSdkJNI.CloseAudio(this.device.getHandle(), 1500);
        LogUtil.logInfo("AudioRunnable", this.device.getName() + " CloseAudio end , close result = " + i);
        localMessage.arg1 = 12;
      }
      if (this.handler != null)
      {
        localMessage.what = i;
        this.handler.sendMessage(localMessage);
      }
    }
  }
}
