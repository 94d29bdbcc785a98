/*
 * Reacts to the camera's login and account-change callbacks while the password screen is open, and
 * steers the two-step change of the device account and the stored record. A successful login leads
 * to the account change with the new values. A successful change then leads to a background save
 * of those values, unless permissionErrorShown is set; in that case the change was the revert, and
 * only the old values are copied back into AppState.currentCamera. Each login or change failure
 * shows a message and logs the current camera out. Each callback does nothing once the fragment's
 * stopped flag is set.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Message;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class CameraLoginHandler extends NoOpMessageListener {
    CameraLoginHandler(ModifyCameraPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onModifyDeviceSuccess(Message msg) {
        LogUtil.logDebug(fragment.TAG, "修改设备名密码 Success");
        // ModifyResultHandler sets permissionErrorShown before it sends the old values to the
        // device, so here the flag tells the revert apart from the user's own change.
        if (!fragment.stopped) {
            if (!fragment.permissionErrorShown){
                fragment.showLoading(fragment.getResources().getString(R.string.s_add_device));
                // The save reads the edit fields and writes through DatabaseHelper, so it runs on
                // its own thread; its outcome comes back as code 1808 or 1809.
                new Thread(fragment.saveDeviceInfoTask).start();
            } else{
                try {
                    AppState.currentCamera.setUsername(fragment.oldNameEdit.getText().toString().trim());
                    AppState.currentCamera.setPassword(fragment.oldPasswordEdit.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onModifyDeviceFail(Message msg) {
        LogUtil.logDebug(fragment.TAG, "修改设备名密码 Fail");
        if (!fragment.stopped) {
            // Skipped after a permission or expiry error, which already showed its own text, so
            // the user sees one failure message.
            if (!fragment.permissionErrorShown) {
                fragment.showResult(R.string.s_modify_dev_name_fail);
            }

            // The camera object goes back to the old values whether or not a message was shown
            // above.
            try {
                AppState.currentCamera.setUsername(fragment.oldNameEdit.getText().toString().trim());
                AppState.currentCamera.setPassword(fragment.oldPasswordEdit.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }

            CommonUtils.logoutCurrentCamera();
        }
    }

    @Override
    public void onLoginSuccess(Message msg) {
        LogUtil.logInfo(fragment.TAG, "设备登陆成功--->");
        if (!fragment.stopped) {
            // Same step OnlineCheckTask takes when the handle is already online: send the new name
            // and password to the device.
            String name = fragment.newNameEdit.getText().toString().trim();
            String pwd = fragment.newPasswordEdit.getText().toString().trim();
            fragment.modifyCameraAccount(name, pwd);
        }
    }

    @Override
    public void onLoginUserOrPwdError(Message msg) {
        LogUtil.logInfo(fragment.TAG, "设备登陆失败--->UsernamePasswordErr");
        if (!fragment.stopped) {
            // Each login failure below follows one pattern: show its own text, then log the camera
            // out so the next attempt starts from a fresh login.
            fragment.showResult(R.string.camera_connect_fail);
            CommonUtils.logoutCurrentCamera();
        }
    }

    @Override
    public void onLoginExceedMaxUser(Message msg) {
        LogUtil.logInfo(fragment.TAG, "设备登陆失败--->LoginExceedMaxUser");
        if (!fragment.stopped) {
            fragment.showResult(R.string.s_exceed_max_user);
            CommonUtils.logoutCurrentCamera();
        }
    }

    @Override
    public void onLoginNoPermission(Message msg) {
        LogUtil.logInfo(fragment.TAG, "设备登陆失败--->LoginNoPermission");
        if (!fragment.stopped) {
            fragment.showResult(R.string.bdc_no_permission);
            CommonUtils.logoutCurrentCamera();
        }
    }

    @Override
    public void onLoginOffline(Message msg) {
        LogUtil.logInfo(fragment.TAG, "设备登陆失败--->LoginOffLine");
        if (!fragment.stopped) {
            fragment.showResult(R.string.s_camera_outline);
            CommonUtils.logoutCurrentCamera();
        }
    }

    @Override
    public void onLoginRefused(Message msg) {
        LogUtil.logInfo(fragment.TAG, "设备登陆失败--->LoginAccessDeny");
        if (!fragment.stopped) {
            fragment.showResult(R.string.s_err_login_refused);
            CommonUtils.logoutCurrentCamera();
        }
    }

    @Override
    public void onLoginTimeout(Message msg) {
        LogUtil.logInfo(fragment.TAG, "设备登陆失败--->LoginTimeOut");
        if (!fragment.stopped) {
            fragment.showResult(R.string.s_login_timeout);
            CommonUtils.logoutCurrentCamera();
        }
    }

    @Override
    public void onLoginFail(Message msg) {
        LogUtil.logInfo(fragment.TAG, "设备登陆失败--->LoginFail");
        if (!fragment.stopped) {
            fragment.showResult(R.string.camera_connect_fail);
            CommonUtils.logoutCurrentCamera();
        }
    }

    final ModifyCameraPasswordFragment fragment;
}
