/*
 * Changes a camera's login credentials using the username and password currently stored in its
 * CameraInfo. It then waits and posts the SDK return code, with type tag 30, to an optional
 * Handler.
 */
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
  
  public ChangeCredentialsTask(CameraInfo device, Handler handler, String newUsername, String newPassword)
  {
    this.handler = handler;
    this.device = device;
    this.newUsername = newUsername;
    this.newPassword = newPassword;
  }
  
  private void changeCredentials()
  {
    int result;
    // When the username is unchanged, only the password is changed. Any other name, including one
    // differing only in case, takes the combined call.
    if (this.newUsername.equals(this.device.getUsername())) {
      result = FosSdkJNI.ChangePassword(this.device.getHandle(), 1500, this.device.getUsername(), this.device.getPassword(), this.newPassword);
    }
    else {
      result = FosSdkJNI.ChangeUserNameAndPwdTogether(this.device.getHandle(), 1500, this.device.getUsername(), this.newUsername, this.device.getPassword(), this.newPassword);
    }
    // The result message goes out only three seconds after the SDK call returns, and this worker
    // thread is blocked for that time.
    SystemClock.sleep(3000L);
    Message msg = Message.obtain();
    msg.what = result;
    LogUtil.logDebug("ChangeUserNameAndPwdRunnable", "msg.what" + "    " + "msg.what：" + msg.what);
    msg.arg1 = 30;
    sendResult(msg);
  }
  
  private void sendResult(Message msg)
  {
    if ((this.handler != null) && (msg != null)) {
      this.handler.sendMessage(msg);
    }
  }
  
  @Override
  public void run()
  {
    // This locks only the instance itself, so separate ChangeCredentialsTask objects are not
    // serialised against each other.
    synchronized (this)
    {
      changeCredentials();
    }
  }
}
