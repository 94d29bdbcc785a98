package com.welrolio.myipcviewerprodex.task;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.model.CameraMode;
import com.welrolio.myipcviewerprodex.common.LogUtil;

public class InfraLedTask
  implements Runnable
{
  private Handler handler = null;
  private int handle;
  private CameraMode mode;
  
  public InfraLedTask(int paramInt, CameraMode paramCameraMode, Handler paramHandler)
  {
    this.handle = paramInt;
    this.mode = paramCameraMode;
    this.handler = paramHandler;
  }
  
  private void sendResult(Message paramMessage)
  {
    if ((this.handler != null) && (paramMessage != null)) {
      this.handler.sendMessage(paramMessage);
    }
  }
  
  @SuppressLint({"UseValueOf"})
  private void applyLedMode()
  {
    Message localMessage = Message.obtain();
    int i;
    switch (this.mode)
    {
    case AUTO: 
      LogUtil.logInfo("InfraLedRunnable", "SetInfraLedConfig AUTO begin");
      i = FosSdkJNI.SetInfraLedConfig(this.handle, 1500, CameraMode.AUTO.ordinal());
      LogUtil.logInfo("InfraLedRunnable", "SetInfraLedConfig AUTO end , result = " + i);
      localMessage.what = i;
      localMessage.arg1 = 134;
      localMessage.arg2 = CameraMode.AUTO.ordinal();
      break;
    case SCHEDULE: 
      LogUtil.logInfo("InfraLedRunnable", "SetInfraLedConfig SCHEDULE begin");
      i = FosSdkJNI.SetInfraLedConfig(this.handle, 1500, CameraMode.SCHEDULE.ordinal());
      LogUtil.logInfo("InfraLedRunnable", "SetInfraLedConfig SCHEDULE end , result = " + i);
      localMessage.what = i;
      localMessage.arg1 = 136;
      localMessage.arg2 = CameraMode.SCHEDULE.ordinal();
      break;
    case OPEN: 
      LogUtil.logInfo("InfraLedRunnable", "SetInfraLedConfig MANUEL begin");
      i = FosSdkJNI.SetInfraLedConfig(this.handle, 1500, CameraMode.MANUEL.ordinal());
      LogUtil.logInfo("InfraLedRunnable", "SetInfraLedConfig MANUEL end , result = " + i);
      localMessage.arg1 = 131;
      if (i == 0)
      {
        Integer localInteger = new Integer(-1);
        LogUtil.logInfo("InfraLedRunnable", "OpenInfraLed begin");
        FosSdkJNI.OpenInfraLed(this.handle, 1500, localInteger);
        LogUtil.logInfo("InfraLedRunnable", "OpenInfraLed end , result =  " + localInteger);
        localMessage.what = localInteger.intValue();
      }
      else
      {
        localMessage.what = i;
      }
      break;
    case CLOSE: 
      LogUtil.logInfo("InfraLedRunnable", "SetInfraLedConfig MANUEL begin");
      i = FosSdkJNI.SetInfraLedConfig(this.handle, 1500, CameraMode.MANUEL.ordinal());
      LogUtil.logInfo("InfraLedRunnable", "SetInfraLedConfig MANUEL end , result = " + i);
      localMessage.arg1 = 132;
      if (i == 0)
      {
        Integer localInteger = new Integer(-1);
        LogUtil.logInfo("InfraLedRunnable", "CloseInfraLed begin");
        FosSdkJNI.CloseInfraLed(this.handle, 1500, localInteger);
        LogUtil.logInfo("InfraLedRunnable", "CloseInfraLed end , result =  " + localInteger);
        localMessage.what = localInteger.intValue();
      }
      else
      {
        localMessage.what = i;
      }
      break;
    default: 
      // MANUEL is not handled here; an empty message is sent
      break;
    }
    sendResult(localMessage);
  }
  
  @Override
  public void run()
  {
    synchronized (InfraLedTask.class)
    {
      applyLedMode();
    }
  }
}
