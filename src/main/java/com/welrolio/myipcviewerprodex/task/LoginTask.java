/*
 * Connects a CameraInfo to the SDK and reports the outcome with type tag 5. connect asks
 * checkHandle for the current handle's state. An online handle is reused without a new login. For
 * any other state, logoutAndRelease frees the old handle, createHandle resolves the DDNS host and
 * creates a new one, and login logs in on it. The device's handle, privilege and
 * AppState.lastHandle are updated along the way, and run holds a class-wide lock so only one login
 * runs at a time.
 */
package com.welrolio.myipcviewerprodex.task;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.daltavia.sdk.ConnectType;
import com.daltavia.sdk.FosResult;
import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HandleState;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.common.LogUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class LoginTask
  implements Runnable
{
  private int connType = ConnectType.FOSCNTYPE_IP;
  private String deviceLabel = "";
  private CameraInfo device = null;
  private Handler handler = null;
  
  public LoginTask(CameraInfo device, int connType, Handler handler)
  {
    this.device = device;
    this.handler = handler;
    // connection type for Create2: 1 when the device has no uid, 0 otherwise
    if ("".equals(this.device.getUid())) {
      this.connType = ConnectType.FOSCNTYPE_IP;
    } else {
      this.connType = ConnectType.FOSCNTYPE_P2P;
    }
    // The device name is captured once for log lines.
    this.deviceLabel = device.getName();
  }
  
  @SuppressLint({"UseValueOf"})
  private int login(int handle)
  {
    Integer privilege = new Integer(-1);
    LogUtil.logInfo("LoginRunnable", this.device.getName() + "  登录开始 ");
    int result = FosSdkJNI.Login(handle, privilege, 3000);
    LogUtil.logInfo("LoginRunnable", this.device.getName() + "  登录结束 ， 登录结果 :  " + result);
    this.device.setPrivilege(privilege.intValue());
    return result;
  }
  
  private void connect()
  {
    switch (checkHandle())
    {
    default: 
      {
        // Any state not named below gets the same path as INIT and CONNECTTING: drop the old
        // handle, create a new one and log in.
        logoutAndRelease();
        int handle = createHandle();
        // A non-positive handle means creation failed. In that case no login is tried and a handle
        // error is reported without arg2.
        if (handle > 0)
        {
          int result = login(handle);
          Message msg = Message.obtain();
          msg.what = result;
          msg.arg1 = 5;
          msg.arg2 = handle;
          sendResult(msg);
        }
        else
        {
          // no handle: reported as a failed login
          Message msg = Message.obtain();
          msg.what = FosResult.FOSCMDRET_HANDLEERR;
          msg.arg1 = 5;
          sendResult(msg);
        }
        break;
      }
    // Already online: no SDK calls are made, and OK is reported with the existing handle in arg2.
    case HandleState.FOS_HANDLE_ONLINE: 
      {
        Message msg = Message.obtain();
        msg.what = FosResult.FOSCMDRET_OK;
        msg.arg1 = 5;
        msg.arg2 = this.device.getHandle();
        sendResult(msg);
        break;
      }
    case HandleState.FOS_HANDLE_INIT: 
    case HandleState.FOS_HANDLE_CONNECTTING: 
      {
        logoutAndRelease();
        int handle = createHandle();
        if (handle > 0)
        {
          int result = login(handle);
          Message msg = Message.obtain();
          msg.what = result;
          msg.arg1 = 5;
          msg.arg2 = handle;
          sendResult(msg);
        }
        else
        {
          // no handle: reported as a failed login
          Message msg = Message.obtain();
          msg.what = FosResult.FOSCMDRET_HANDLEERR;
          msg.arg1 = 5;
          sendResult(msg);
        }
        break;
      }
    }
  }
  
  private void sendResult(Message msg)
  {
    if ((this.handler != null) && (msg != null)) {
      this.handler.sendMessage(msg);
    }
  }
  
  @SuppressLint({"UseValueOf"})
  private int checkHandle()
  {
    LogUtil.logDebug("LoginRunnable", this.deviceLabel + " CheckHandle start.");
    Integer reason = new Integer(-1);
    int state = FosSdkJNI.CheckHandle(this.device.getHandle(), reason);
    LogUtil.logDebug("LoginRunnable", this.deviceLabel + " CheckHandle end, " + "state=" + state);
    return state;
  }
  
  private int createHandle()
  {
    String ddns = this.device.getDdns();
    LogUtil.logDebug("LoginRunnable", this.deviceLabel + " DDNS解析 start, ddns=" + ddns);
    // resolve the ddns host unless it is already an IPv4 address
    if (!ddns.matches("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))"))
    {
      try
      {
        ddns = InetAddress.getByName(ddns).getHostAddress();
      }
      catch (UnknownHostException e)
      {
        LogUtil.logError("LoginRunnable", this.deviceLabel + " DDNS解析异常：" + e.getMessage());
        // If resolution fails, the unresolved DDNS text is passed to Create2 instead.
        ddns = this.device.getDdns();
      }
    }
    LogUtil.logDebug("LoginRunnable", this.deviceLabel + " DDNS解析 end, ddns=" + ddns);
    LogUtil.logDebug("LoginRunnable", this.deviceLabel + " create2 start");
    // The resolved address goes in as the DDNS argument, while the IP, ports and credentials come
    // straight from the device. connType is 0 when the uid is non-empty.
    int handle = FosSdkJNI.Create2(this.device.getIp(), ddns, this.device.getUid(), this.device.getUsername(), this.device.getPassword(), this.device.getHttpPort(), this.device.getMediaPort(), this.device.getHttpsPort(), this.device.getMediaPort(), this.device.getMac(), 0, this.connType);
    LogUtil.logDebug("LoginRunnable", this.deviceLabel + " create2 end");
    // This logs the stored, unresolved DDNS value and masks the password.
    LogUtil.logDebug("LoginRunnable", this.deviceLabel + " FosSdkJNI.Create2:handler=" + handle + "," + "ip=" + this.device.getIp() + "," + "ddns=" + this.device.getDdns() + "," + "uid=" + this.device.getUid() + "," + "username=" + this.device.getUsername() + "," + "pwd=***" + "," + "httpport=" + this.device.getHttpPort() + "," + "mediaport=" + this.device.getMediaPort() + "," + "ddnsPort=" + this.device.getHttpsPort() + "," + "mac=" + this.device.getMac() + "," + "connType=" + this.connType);
    // These are stored even when the handle is not positive. That leaves such a value on the
    // device, which logoutAndRelease will later skip.
    AppState.lastHandle = handle;
    this.device.setHandle(handle);
    return handle;
  }
  
  private void logoutAndRelease()
  {
    // Only positive handles are logged out and released. The handle is then reset to 0 so a repeat
    // pass does not release it twice.
    if (this.device.getHandle() > 0)
    {
      LogUtil.logDebug("LoginRunnable", this.deviceLabel + "  登出开始 ");
      FosSdkJNI.Logout(this.device.getHandle(), 1500);
      LogUtil.logDebug("LoginRunnable", this.deviceLabel + "  登出结束 ");
      LogUtil.logDebug("LoginRunnable", this.deviceLabel + "  释放开始 ");
      FosSdkJNI.Release(this.device.getHandle());
      LogUtil.logDebug("LoginRunnable", this.deviceLabel + "  释放结束");
      this.device.setHandle(0);
    }
  }
  
  @Override
  public void run()
  {
    // The class lock serialises connects for every device, so handle state is never checked or
    // replaced by two of these tasks at once.
    synchronized (LoginTask.class)
    {
      connect();
    }
  }
}
