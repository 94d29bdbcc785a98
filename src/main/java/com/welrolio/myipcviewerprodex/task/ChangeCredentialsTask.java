package com.welrolio.myipcviewerprodex.task;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.common.LogUtil;

public class ChangeCredentialsTask
  implements Runnable
{
  private CameraInfo device = null;
  private Handler handler = null;
  private String newPassword = "";
  private String newUsername = "";
  
  public ChangeCredentialsTask(CameraInfo paramCameraInfo, Handler paramHandler, String paramString1, String paramString2)
  {
    this.handler = paramHandler;
    this.device = paramCameraInfo;
    this.newUsername = paramString1;
    this.newPassword = paramString2;
  }
  
  private void changeCredentials()
  {
    int i;
    if (this.newUsername.equals(this.device.getUsername())) {
      i = FosSdkJNI.ChangePassword(this.device.getHandle(), 1500, this.device.getUsername(), this.device.getPassword(), this.newPassword);
    }
    else {
      i = FosSdkJNI.ChangeUserNameAndPwdTogether(this.device.getHandle(), 1500, this.device.getUsername(), this.newUsername, this.device.getPassword(), this.newPassword);
    }
    SystemClock.sleep(3000L);
    Message localMessage = Message.obtain();
    localMessage.what = i;
    LogUtil.logDebug("ChangeUserNameAndPwdRunnable", "msg.what" + "    " + "msg.what：" + localMessage.what);
    localMessage.arg1 = 30;
    sendResult(localMessage);
  }
  
  private void sendResult(Message paramMessage)
  {
    if ((this.handler != null) && (paramMessage != null)) {
      this.handler.sendMessage(paramMessage);
    }
  }
  
  @Override
  public void run()
  {
    synchronized (this)
    {
      changeCredentials();
    }
  }
}
