/*
 * Reacts to the outcome of a camera login started from MyCameraAccountConfirmActivity. Every
 * outcome logs the camera out through CommonUtils.logoutCamera. Failures show a matching error
 * string through showLoginError. Success checks the camera's cached privilege and starts the
 * activity's saveAccountTask on a new thread only at level 2. Success also clears the activity's
 * cameraInfo field in both branches, while the failure callbacks leave it set.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.os.Message;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class AccountConfirmCallback
  extends NoOpMessageListener
{
  final MyCameraAccountConfirmActivity activity;
  
  AccountConfirmCallback(MyCameraAccountConfirmActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onLoginSuccess(Message message)
  {
    // The session is closed as soon as login succeeds, even before the null check, so the rest of
    // this method only reads the privilege already held in cameraInfo.
    CommonUtils.logoutCamera(this.activity.cameraInfo);
    if (this.activity.cameraInfo != null) {
      // only privilege level 2 may go on with the update
      if (this.activity.cameraInfo.getPrivilege() != 2)
      {
        ToastUtil.showWarningToast(this.activity, R.string.fs_setup_permission_err);
        // Clearing cameraInfo in both branches means a repeated success callback skips the
        // privilege check and starts no second save.
        this.activity.cameraInfo = null;
      }
      else
      {
        this.activity.cameraInfo = null;
        // The save runs on a fresh thread rather than on the thread that delivers this callback.
        new Thread(this.activity.saveAccountTask).start();
      }
    }
  }
  
  @Override
  public void onLoginUserOrPwdError(Message message)
  {
    // Each failure callback shows its error before logging out and keeps cameraInfo, so a later
    // callback still sees the same camera.
    this.activity.showLoginError(R.string.s_err_userorpwd);
    CommonUtils.logoutCamera(this.activity.cameraInfo);
  }
  
  @Override
  public void onLoginExceedMaxUser(Message message)
  {
    this.activity.showLoginError(R.string.s_exceed_max_user);
    CommonUtils.logoutCamera(this.activity.cameraInfo);
  }
  
  @Override
  public void onLoginNoPermission(Message message)
  {
    this.activity.showLoginError(R.string.bdc_no_permission);
    CommonUtils.logoutCamera(this.activity.cameraInfo);
  }
  
  @Override
  public void onLoginOffline(Message message)
  {
    this.activity.showLoginError(R.string.s_camera_outline);
    CommonUtils.logoutCamera(this.activity.cameraInfo);
  }
  
  @Override
  public void onLoginRefused(Message message)
  {
    this.activity.showLoginError(R.string.s_err_login_refused);
    CommonUtils.logoutCamera(this.activity.cameraInfo);
  }
  
  @Override
  public void onLoginTimeout(Message message)
  {
    this.activity.showLoginError(R.string.s_login_timeout);
    CommonUtils.logoutCamera(this.activity.cameraInfo);
  }
  
  @Override
  public void onLoginFail(Message message)
  {
    this.activity.showLoginError(R.string.camera_connect_fail);
    CommonUtils.logoutCamera(this.activity.cameraInfo);
  }
}
