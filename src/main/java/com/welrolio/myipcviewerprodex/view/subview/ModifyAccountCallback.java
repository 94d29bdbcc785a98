package com.welrolio.myipcviewerprodex.view.subview;

import android.os.Message;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;
import com.welrolio.myipcviewerprodex.task.ChangeCredentialsTask;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

/** Handles the login and account change results of an existing camera. */
class ModifyAccountCallback extends NoOpMessageListener {
    final ModifyAccountActivity activity;

    ModifyAccountCallback(ModifyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onModifyDeviceSuccess(Message message) {
        if (activity.loginInProgress) {
            activity.showLoading(R.string.s_add_device);

            String username = activity.usernameInput.getText().toString().trim();
            String password = activity.confirmInput.getText().toString().trim();
            if (new DatabaseHelper(activity).saveCamera(AppState.currentCamera, username, password)) {
                AppState.currentCamera.setUsername(username);
                AppState.currentCamera.setPassword(password);
                activity.handler.sendEmptyMessage(1804);
            } else {
                activity.handler.sendEmptyMessage(1805);
            }
        }
    }

    @Override
    public void onModifyDeviceFail(Message message) {
        LogUtil.logError("ModifyAccountActivity", "onChangeUsernameandPwdTogetherFail");
        activity.hideLoading(R.string.s_modify_dev_name_fail);
    }

    @Override
    public void onLoginSuccess(Message message) {
        if (activity.loginInProgress && AppState.currentCamera.getHandle() > 0) {
            // privilege level 2 is required to change the account
            if (AppState.currentCamera.getPrivilege() == 2) {
                activity.showLoading(R.string.s_account_changing);

                String newUsername = activity.usernameInput.getText().toString().trim();
                String newPassword = activity.confirmInput.getText().toString().trim();
                AppState.cachedThreadPool.execute(new ChangeCredentialsTask(
                    AppState.currentCamera,
                    activity.handler,
                    newUsername,
                    newPassword
                ));
            } else {
                activity.hideLoading(R.string.fs_setup_permission_err);
            }
        }
    }

    @Override
    public void onLoginUserOrPwdError(Message message) {
        activity.hideLoading(R.string.s_err_userorpwd);
        CommonUtils.logoutCurrentCamera();
    }

    @Override
    public void onLoginExceedMaxUser(Message message) {
        activity.hideLoading(R.string.s_exceed_max_user);
        CommonUtils.logoutCurrentCamera();
    }

    @Override
    public void onLoginNoPermission(Message message) {
        activity.hideLoading(R.string.bdc_no_permission);
        CommonUtils.logoutCurrentCamera();
    }

    @Override
    public void onLoginOffline(Message message) {
        activity.hideLoading(R.string.s_camera_outline);
        CommonUtils.logoutCurrentCamera();
    }

    @Override
    public void onLoginRefused(Message message) {
        activity.hideLoading(R.string.s_err_login_refused);
        CommonUtils.logoutCurrentCamera();
    }

    @Override
    public void onLoginTimeout(Message message) {
        activity.hideLoading(R.string.s_login_timeout);
        CommonUtils.logoutCurrentCamera();
    }

    @Override
    public void onLoginFail(Message message) {
        activity.hideLoading(R.string.s_login_fail);
        CommonUtils.logoutCurrentCamera();
    }
}
