package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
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
      boolean isFreid = "".equals(AppState.currentCamera.getUid());
      int friendFlag;
      if(isFreid) {
         friendFlag = 1;
      } else {
         friendFlag = 0;
      }

      if(2 == state) {
         LogUtil.logInfo("TimeSetting", "获取时间 设备在线--->");
         if(AppState.currentCamera != null) {
            AppState.currentCamera.setOnline(true);
            this.owner.fetchTime();
         }
      } else {
         LogUtil.logInfo("TimeSetting", "获取时间 设备不在线--->");
         if(this.owner.loginTask == null) {
            this.owner.loginTask = new LoginThread(AppState.currentCamera, friendFlag, this.owner.handler);
            this.owner.loginTask.start();
         }
      }

   }
}
