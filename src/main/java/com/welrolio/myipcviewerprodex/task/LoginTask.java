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
  
  public LoginTask(CameraInfo paramCameraInfo, int paramInt, Handler paramHandler)
  {
    this.device = paramCameraInfo;
    this.handler = paramHandler;
    // connection type for Create2: 1 when the device has no uid, 0 otherwise
    if ("".equals(this.device.getUid())) {
      this.connType = ConnectType.FOSCNTYPE_IP;
    } else {
      this.connType = ConnectType.FOSCNTYPE_P2P;
    }
    this.deviceLabel = paramCameraInfo.getName();
  }
  
  @SuppressLint({"UseValueOf"})
  private int login(int paramInt)
  {
    Integer localInteger = new Integer(-1);
    LogUtil.logInfo("LoginRunnable", this.device.getName() + "  登录开始 ");
    paramInt = FosSdkJNI.Login(paramInt, localInteger, 3000);
    LogUtil.logInfo("LoginRunnable", this.device.getName() + "  登录结束 ， 登录结果 :  " + paramInt);
    this.device.setPrivilege(localInteger.intValue());
    return paramInt;
  }
  
  private void connect()
  {
    switch (checkHandle())
    {
    default: 
      {
        logoutAndRelease();
        int j = createHandle();
        if (j > 0)
        {
          int i = login(j);
          Message localMessage = Message.obtain();
          localMessage.what = i;
          localMessage.arg1 = 5;
          localMessage.arg2 = j;
          sendResult(localMessage);
        }
        else
        {
          // no handle: reported as a failed login
          Message localMessage = Message.obtain();
          localMessage.what = FosResult.FOSCMDRET_HANDLEERR;
          localMessage.arg1 = 5;
          sendResult(localMessage);
        }
        break;
      }
    case HandleState.FOS_HANDLE_ONLINE: 
      {
        Message localMessage = Message.obtain();
        localMessage.what = FosResult.FOSCMDRET_OK;
        localMessage.arg1 = 5;
        localMessage.arg2 = this.device.getHandle();
        sendResult(localMessage);
        break;
      }
    case HandleState.FOS_HANDLE_INIT: 
    case HandleState.FOS_HANDLE_CONNECTTING: 
      {
        logoutAndRelease();
        int k = createHandle();
        if (k > 0)
        {
          int m = login(k);
          Message localMessage = Message.obtain();
          localMessage.what = m;
          localMessage.arg1 = 5;
          localMessage.arg2 = k;
          sendResult(localMessage);
        }
        else
        {
          // no handle: reported as a failed login
          Message localMessage = Message.obtain();
          localMessage.what = FosResult.FOSCMDRET_HANDLEERR;
          localMessage.arg1 = 5;
          sendResult(localMessage);
        }
        break;
      }
    }
  }
  
  private void sendResult(Message paramMessage)
  {
    if ((this.handler != null) && (paramMessage != null)) {
      this.handler.sendMessage(paramMessage);
    }
  }
  
  @SuppressLint({"UseValueOf"})
  private int checkHandle()
  {
    LogUtil.logDebug("LoginRunnable", this.deviceLabel + " CheckHandle start.");
    Integer localInteger = new Integer(-1);
    int i = FosSdkJNI.CheckHandle(this.device.getHandle(), localInteger);
    LogUtil.logDebug("LoginRunnable", this.deviceLabel + " CheckHandle end, " + "state=" + i);
    return i;
  }
  
  private int createHandle()
  {
    String str1 = this.device.getDdns();
    LogUtil.logDebug("LoginRunnable", this.deviceLabel + " DDNS解析 start, ddns=" + str1);
    // resolve the ddns host unless it is already an IPv4 address
    if (!str1.matches("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))"))
    {
      try
      {
        str1 = InetAddress.getByName(str1).getHostAddress();
      }
      catch (UnknownHostException localUnknownHostException)
      {
        LogUtil.logError("LoginRunnable", this.deviceLabel + " DDNS解析异常：" + localUnknownHostException.getMessage());
        str1 = this.device.getDdns();
      }
    }
    LogUtil.logDebug("LoginRunnable", this.deviceLabel + " DDNS解析 end, ddns=" + str1);
    LogUtil.logDebug("LoginRunnable", this.deviceLabel + " create2 start");
    int j = FosSdkJNI.Create2(this.device.getIp(), str1, this.device.getUid(), this.device.getUsername(), this.device.getPassword(), this.device.getHttpPort(), this.device.getMediaPort(), this.device.getHttpsPort(), this.device.getMediaPort(), this.device.getMac(), 0, this.connType);
    LogUtil.logDebug("LoginRunnable", this.deviceLabel + " create2 end");
    LogUtil.logDebug("LoginRunnable", this.deviceLabel + " FosSdkJNI.Create2:handler=" + j + "," + "ip=" + this.device.getIp() + "," + "ddns=" + this.device.getDdns() + "," + "uid=" + this.device.getUid() + "," + "username=" + this.device.getUsername() + "," + "pwd=***" + "," + "httpport=" + this.device.getHttpPort() + "," + "mediaport=" + this.device.getMediaPort() + "," + "ddnsPort=" + this.device.getHttpsPort() + "," + "mac=" + this.device.getMac() + "," + "connType=" + this.connType);
    AppState.selectedTab = j;
    this.device.setHandle(j);
    return j;
  }
  
  private void logoutAndRelease()
  {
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
    synchronized (LoginTask.class)
    {
      connect();
    }
  }
}
