/*
 * Receives SDK results for the Wi-Fi setting screen and turns them into the current-network label,
 * the connect dialog's outcome and toasts. It overrides only the NoOpMessageListener callbacks
 * this screen needs. A successful login clears the login thread, refetches the camera's config and
 * runs any submit deferred by pendingSubmit. Every login failure closes or marks the dialog
 * through finishWifiDialog and logs the camera out.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Message;

import com.daltavia.sdk.WifiConfig;
import com.daltavia.sdk.WifiSetting;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class WifiResultCallback extends NoOpMessageListener {
   final WifiSettingFragment fragment;

   WifiResultCallback(WifiSettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onGetWifiConfigSuccess(Message msg) {
      WifiConfig setting = (WifiConfig)msg.obj;
      // A null config, a null SSID and an empty SSID all mean the camera has no Wi-Fi yet.
      // Otherwise the SSID is appended directly to the configured-Wi-Fi text.
      if(setting == null || setting.ssid == null || "".equals(setting.ssid)) {
         this.fragment.currentWifiText.setText(this.fragment.getResources().getString(R.string.s_camera_not_conn_wifi));
      } else {
         this.fragment.currentWifiText.setText(this.fragment.getResources().getString(R.string.s_camera_already_conf_wifi) + setting.ssid);
      }

   }

   @Override
   public void onGetWifiConfigFail(Message msg) {
      this.fragment.currentWifiText.setText(this.fragment.getResources().getString(R.string.s_camera_not_conn_wifi));
   }

   @Override
   public void onSetWifiSuccess(Message msg) {
      // Passing 0 dismisses the connect dialog instead of showing a failed result.
      this.fragment.finishWifiDialog(0);
      ToastUtil.showToastResId(this.fragment.getActivity(), R.string.set_wifi_succ);
      WifiSetting setting = (WifiSetting)msg.obj;
      // The label changes only when the set result carries a non-empty SSID; otherwise the earlier
      // text stays.
      if(setting != null && setting.ssid != null && !"".equals(setting.ssid)) {
         this.fragment.currentWifiText.setText(this.fragment.getResources().getString(R.string.s_camera_already_conf_wifi) + setting.ssid);
      }

   }

   @Override
   public void onSetWifiFail(Message msg) {
      this.fragment.finishWifiDialog(R.string.set_wifi_fail);
   }

   @Override
   public void onLoginSuccess(Message msg) {
      // Clearing loginThread lets a later checkDeviceAndLogin start a fresh login.
      this.fragment.loginThread = null;
      this.fragment.fetchWifiConfig();
      // The flag is reset before submitting, so a deferred submit runs once per successful login.
      if(this.fragment.pendingSubmit) {
         this.fragment.pendingSubmit = false;
         this.fragment.submitWifiConfig();
      }

   }

   @Override
   public void onLoginUserOrPwdError(Message msg) {
      this.fragment.finishWifiDialog(R.string.s_err_userorpwd);
      CommonUtils.logoutCamera(AppState.currentCamera);
   }

   @Override
   public void onLoginExceedMaxUser(Message msg) {
      this.fragment.finishWifiDialog(R.string.s_exceed_max_user);
      CommonUtils.logoutCamera(AppState.currentCamera);
   }

   @Override
   public void onLoginNoPermission(Message msg) {
      this.fragment.finishWifiDialog(R.string.bdc_no_permission);
      CommonUtils.logoutCamera(AppState.currentCamera);
   }

   @Override
   public void onLoginOffline(Message msg) {
      this.fragment.finishWifiDialog(R.string.s_camera_outline);
      CommonUtils.logoutCamera(AppState.currentCamera);
   }

   @Override
   public void onLoginRefused(Message msg) {
      this.fragment.finishWifiDialog(R.string.s_err_login_refused);
      CommonUtils.logoutCamera(AppState.currentCamera);
   }

   @Override
   public void onLoginTimeout(Message msg) {
      this.fragment.finishWifiDialog(R.string.s_login_timeout);
      CommonUtils.logoutCamera(AppState.currentCamera);
   }

   @Override
   public void onLoginFail(Message msg) {
      // finishWifiDialog(0) dismisses the dialog; it is then shown again below with the failure
      // result.
      this.fragment.finishWifiDialog(0);
      if(this.fragment.wifiDialog != null) {
         // addType values 0 and 2 show the plain login-failure result. Any other add type shows
         // the configfailt title with its third tip.
         if(AppState.addType != 0 && AppState.addType != 2) {
            this.fragment.wifiDialog.showFailure(R.string.configfailt, R.string.configfailt_tip3);
            this.fragment.wifiDialog.show();
         } else {
            this.fragment.wifiDialog.showResultCode(false, R.string.s_login_fail);
            this.fragment.wifiDialog.show();
         }
      }

      CommonUtils.logoutCurrentCamera();
   }
}
