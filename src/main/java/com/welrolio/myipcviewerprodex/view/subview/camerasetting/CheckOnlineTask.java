/*
 * Runs as a task that checks the current camera's SDK handle. When the camera is online, it marks
 * the camera online and asks the time setting fragment to fetch the time. Otherwise it starts a
 * login thread that reports to the fragment's handler.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HandleState;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.extend.LoginThread;

class CheckOnlineTask implements Runnable {
   final TimeSettingFragment owner;

   CheckOnlineTask(TimeSettingFragment owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      Integer onlineState = new Integer(-1);
      int state = FosSdkJNI.CheckHandle(AppState.currentCamera.getHandle(), onlineState);
      // The connection type is 1 when the camera's UID is the empty string and 0 otherwise; only
      // the login thread uses it.
      boolean noUid = "".equals(AppState.currentCamera.getUid());
      int connType;
      if(noUid) {
         connType = 1;
      } else {
         connType = 0;
      }

      if(HandleState.FOS_HANDLE_ONLINE == state) {
         LogUtil.logInfo("TimeSetting", "获取时间 设备在线--->");
         if(AppState.currentCamera != null) {
            AppState.currentCamera.setOnline(true);
            this.owner.fetchTime();
         }
      } else {
         LogUtil.logInfo("TimeSetting", "获取时间 设备不在线--->");
         // The null check stops a second login thread from starting while the fragment still holds
         // one.
         if(this.owner.loginTask == null) {
            this.owner.loginTask = new LoginThread(AppState.currentCamera, connType, this.owner.handler);
            this.owner.loginTask.start();
         }
      }

   }
}
