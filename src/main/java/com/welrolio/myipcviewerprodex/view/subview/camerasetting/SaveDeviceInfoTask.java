/*
 * Saves the new name and password for the current camera through DatabaseHelper on a worker
 * thread, and reports the outcome on the fragment's messageHandler as 1808 or 1809.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;

class SaveDeviceInfoTask implements Runnable{

  SaveDeviceInfoTask(ModifyCameraPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    String name = fragment.newNameEdit.getText().toString().trim();
    String pwd = fragment.newPasswordEdit.getText().toString().trim();

    DatabaseHelper dbHelper = new DatabaseHelper(fragment.getActivity());
    boolean isSuccess = dbHelper.saveCamera(AppState.currentCamera, name, pwd);
    // The in-memory camera takes the new values only after the save succeeds; on failure it keeps
    // its old ones.
    if (isSuccess) {
      AppState.currentCamera.setUsername(name);
      AppState.currentCamera.setPassword(pwd);
      fragment.messageHandler.sendEmptyMessage(1808);
      LogUtil.logDebug(fragment.TAG, "修改设备信息到服务器成功");
    }else{
      fragment.messageHandler.sendEmptyMessage(1809);
      LogUtil.logDebug(fragment.TAG, "修改设备信息到服务器失败");
    }
  }

  final ModifyCameraPasswordFragment fragment;

}
