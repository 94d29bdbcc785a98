/*
 * Background step of the password change: when the handle is online it sends the new name and
 * password to the device at once, otherwise it starts a login that reports to the fragment's
 * messageHandler.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HandleState;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.extend.LoginThread;

class OnlineCheckTask implements Runnable{

  OnlineCheckTask(ModifyCameraPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
  /*
  *登陆设备
  *
  */
    Integer userState = new Integer(-1);
    int     state  = FosSdkJNI.CheckHandle(AppState.currentCamera.getHandle(), userState);
    int connType = 0;

    // The connection type is 1 when the camera's IP is the empty string and 0 otherwise; only the
    // login uses it.
    if("".equals(AppState.currentCamera.getIp())){
      connType = 1;
    }

    // Only a plain online state skips the login; an online handle with a login error still logs in
    // again.
    if(state == HandleState.FOS_HANDLE_ONLINE) {
      AppState.currentCamera.setOnline(true);
      LogUtil.logDebug(fragment.TAG, "设备在线");
      String name = fragment.newNameEdit.getText().toString().trim();
      String pwd = fragment.newPasswordEdit.getText().toString().trim();
      fragment.modifyCameraAccount(name, pwd);
      return;
    }

    LogUtil.logDebug(fragment.TAG, "设备不在线，开始登陆");
    new LoginThread(AppState.currentCamera, connType, fragment.messageHandler).start();
  }

  final ModifyCameraPasswordFragment fragment;
}
