package com.welrolio.myipcviewerprodex.view.subview;

import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;

class AccountConfirmTask
  implements Runnable
{
  final MyCameraAccountConfirmActivity activity;
  
  AccountConfirmTask(MyCameraAccountConfirmActivity paramMyCameraAccountConfirmActivity)
  {
    this.activity = paramMyCameraAccountConfirmActivity;
  }
  
  @Override
  public void run()
  {
    String str1 = this.activity.accountNameInput.getText().toString().trim();
    String str2 = this.activity.passwordInput.getText().toString().trim();
    if (new DatabaseHelper(this.activity).saveCamera(AppState.currentCamera, str1, str2))
    {
      AppState.currentCamera.setUsername(str1);
      AppState.currentCamera.setPassword(str2);
      this.activity.handler.sendEmptyMessage(1808);
      LogUtil.logDebug("MyCameraAccountConfirmActivity", "修改设备信息到服务器成功");
      return;
    }
    this.activity.handler.sendEmptyMessage(1809);
  }
}
