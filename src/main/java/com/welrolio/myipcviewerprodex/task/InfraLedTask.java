/*
 * Applies an infrared LED mode to a camera through the SDK and reports the outcome to an optional
 * Handler. AUTO and SCHEDULE set the LED config directly. OPEN and CLOSE first switch the config
 * to MANUEL and then turn the LED on or off. The message carries the relevant return code in what
 * and a per-mode type tag in arg1.
 */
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
  
  public InfraLedTask(int handle, CameraMode mode, Handler handler)
  {
    this.handle = handle;
    this.mode = mode;
    this.handler = handler;
  }
  
  private void sendResult(Message msg)
  {
    if ((this.handler != null) && (msg != null)) {
      this.handler.sendMessage(msg);
    }
  }
  
  @SuppressLint({"UseValueOf"})
  private void applyLedMode()
  {
    Message msg = Message.obtain();
    int result;
    switch (this.mode)
    {
    case AUTO: 
      LogUtil.logInfo("InfraLedRunnable", "SetInfraLedConfig AUTO begin");
      result = FosSdkJNI.SetInfraLedConfig(this.handle, 1500, CameraMode.AUTO.ordinal());
      LogUtil.logInfo("InfraLedRunnable", "SetInfraLedConfig AUTO end , result = " + result);
      msg.what = result;
      msg.arg1 = 134;
      // arg2 echoes the mode's ordinal, which is also the value sent to the SDK.
      msg.arg2 = CameraMode.AUTO.ordinal();
      break;
    case SCHEDULE: 
      LogUtil.logInfo("InfraLedRunnable", "SetInfraLedConfig SCHEDULE begin");
      result = FosSdkJNI.SetInfraLedConfig(this.handle, 1500, CameraMode.SCHEDULE.ordinal());
      LogUtil.logInfo("InfraLedRunnable", "SetInfraLedConfig SCHEDULE end , result = " + result);
      msg.what = result;
      msg.arg1 = 136;
      msg.arg2 = CameraMode.SCHEDULE.ordinal();
      break;
    case OPEN: 
      LogUtil.logInfo("InfraLedRunnable", "SetInfraLedConfig MANUEL begin");
      // Only if switching to manual returns 0 is the LED command sent; otherwise the mode-switch
      // code goes out in what. arg2 is not set in this branch or in CLOSE, so it stays 0.
      result = FosSdkJNI.SetInfraLedConfig(this.handle, 1500, CameraMode.MANUEL.ordinal());
      LogUtil.logInfo("InfraLedRunnable", "SetInfraLedConfig MANUEL end , result = " + result);
      msg.arg1 = 131;
      if (result == 0)
      {
        Integer ledResult = new Integer(-1);
        LogUtil.logInfo("InfraLedRunnable", "OpenInfraLed begin");
        FosSdkJNI.OpenInfraLed(this.handle, 1500, ledResult);
        LogUtil.logInfo("InfraLedRunnable", "OpenInfraLed end , result =  " + ledResult);
        // what is read from ledResult after the call. The return value of OpenInfraLed is not
        // used.
        msg.what = ledResult.intValue();
      }
      else
      {
        msg.what = result;
      }
      break;
    case CLOSE: 
      LogUtil.logInfo("InfraLedRunnable", "SetInfraLedConfig MANUEL begin");
      result = FosSdkJNI.SetInfraLedConfig(this.handle, 1500, CameraMode.MANUEL.ordinal());
      LogUtil.logInfo("InfraLedRunnable", "SetInfraLedConfig MANUEL end , result = " + result);
      msg.arg1 = 132;
      if (result == 0)
      {
        Integer ledResult = new Integer(-1);
        LogUtil.logInfo("InfraLedRunnable", "CloseInfraLed begin");
        FosSdkJNI.CloseInfraLed(this.handle, 1500, ledResult);
        LogUtil.logInfo("InfraLedRunnable", "CloseInfraLed end , result =  " + ledResult);
        msg.what = ledResult.intValue();
      }
      else
      {
        msg.what = result;
      }
      break;
    default: 
      // MANUEL is not handled here; an empty message is sent
      break;
    }
    sendResult(msg);
  }
  
  @Override
  public void run()
  {
    // The class-level lock serialises all LED changes from these tasks, so a manual switch and the
    // following LED command are not interleaved with another task's steps.
    synchronized (InfraLedTask.class)
    {
      applyLedMode();
    }
  }
}
