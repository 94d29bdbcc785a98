/*
 * Turns camera replies into UI changes for the OSD screen. Product info, whether it arrives or
 * not, leads to submitOsdSetting, and so does a successful login, so those paths end in a read or
 * a save of the overlay flags. A read result sets the three toggles and their flags. A failed save
 * uses pendingToggleIndex to roll back only the tapped toggle and shows a failure text for the
 * direction the user intended. Each login failure goes through showError with its own message.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Message;
import android.view.View;

import com.daltavia.sdk.OSDSetting;
import com.daltavia.sdk.ProductAllInfo;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class OsdMessageHandler extends NoOpMessageListener {
    final OsdSettingFragment fragment;

    OsdMessageHandler(OsdSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.welrolio.myipcviewerprodex.callback.NoOpMessageListener
    public void onGetProductAllInfoSuccess(Message msg) {
        // Product info is stored only when present, so a null reply keeps whatever the camera held
        // before the sensor check below.
        ProductAllInfo productInfo = (ProductAllInfo) msg.obj;
        if (productInfo != null) {
            AppState.currentCamera.setProductAllInfo(productInfo);
        }
        // The two temperature-humidity views are shown when the camera has an environment sensor;
        // this handler only makes them visible and never hides them.
        if (CommonUtils.hasEnvironmentSensor(AppState.currentCamera)) {
            this.fragment.getActivity().findViewById(R.id.view_tempe_humi).setVisibility(View.VISIBLE);
            this.fragment.getActivity().findViewById(R.id.rl_tempe_humi).setVisibility(View.VISIBLE);
        }
        this.fragment.submitOsdSetting();
    }

    @Override // com.welrolio.myipcviewerprodex.callback.NoOpMessageListener
    public void onGetProductAllInfoFail(Message msg) {
        // Failing to read product info does not stop the flow; the OSD read or save still runs.
        this.fragment.submitOsdSetting();
    }

    @Override // com.welrolio.myipcviewerprodex.callback.NoOpMessageListener
    public void onGetOsdSettingSuccess(Message msg) {
        // The dialog is null after onStop clears it, hence the check before each use.
        if (this.fragment.loadingDialog != null) {
            this.fragment.loadingDialog.dismiss();
        }
        if (msg.obj != null) {
            OSDSetting osd = (OSDSetting) msg.obj;
            LogUtil.logDebug(this.fragment.tag, "osd.isEnableTimeStamp: " + osd.isEnableTimeStamp);
            LogUtil.logDebug(this.fragment.tag, "osd.isEnableDevName: " + osd.isEnableDevName);
            LogUtil.logDebug(this.fragment.tag, "osd.isEnableTempAndHumid: " + osd.isEnableTempAndHumid);
            if (this.fragment.timeToggle != null) {
                // A value of 1 checks the toggle and any other value unchecks it; the matching
                // boolean is what a failed save later restores.
                if (osd.isEnableTimeStamp == 1) {
                    this.fragment.timeStampEnabled = true;
                    this.fragment.timeToggle.setChecked(true);
                } else {
                    this.fragment.timeToggle.setChecked(false);
                }
            }
            if (this.fragment.deviceNameToggle != null) {
                if (osd.isEnableDevName == 1) {
                    this.fragment.deviceNameEnabled = true;
                    this.fragment.deviceNameToggle.setChecked(true);
                } else {
                    this.fragment.deviceNameToggle.setChecked(false);
                }
            }
            if (this.fragment.tempeHumiToggle != null) {
                if (osd.isEnableTempAndHumid == 1) {
                    this.fragment.tempeHumiEnabled = true;
                    this.fragment.tempeHumiToggle.setChecked(true);
                    // This return comes after the last toggle has been handled, so it skips
                    // nothing.
                    return;
                }
                this.fragment.tempeHumiToggle.setChecked(false);
            }
        }
    }

    @Override // com.welrolio.myipcviewerprodex.callback.NoOpMessageListener
    public void onGetOsdSettingFail(Message msg) {
        LogUtil.logDebug(this.fragment.tag, "osd.onGetOSDFail: " + msg.what);
        // On a failed read, all three flags and toggles are cleared, so a later failed save rolls
        // a toggle back to off.
        this.fragment.timeStampEnabled = false;
        this.fragment.deviceNameEnabled = false;
        this.fragment.tempeHumiEnabled = false;
        if (this.fragment.timeToggle != null) {
            this.fragment.timeToggle.setChecked(false);
        }
        if (this.fragment.deviceNameToggle != null) {
            this.fragment.deviceNameToggle.setChecked(false);
        }
        if (this.fragment.tempeHumiToggle != null) {
            this.fragment.tempeHumiToggle.setChecked(false);
        }
        if (this.fragment.loadingDialog != null) {
            this.fragment.loadingDialog.showResultText(false, this.fragment.getResources().getString(R.string.get_osd_message_fail));
        }
    }

    @Override // com.welrolio.myipcviewerprodex.callback.NoOpMessageListener
    public void onSetOsdSettingSuccess(Message msg) {
        LogUtil.logDebug(this.fragment.tag, "设置OSD信息成功");
        if (this.fragment.loadingDialog != null) {
            // A successful save only closes the dialog; the toggle already shows the tapped state,
            // and the stored booleans are left as they were.
            this.fragment.loadingDialog.dismiss();
        }
    }

    @Override // com.welrolio.myipcviewerprodex.callback.NoOpMessageListener
    public void onSetOsdSettingFail(Message msg) {
        // pendingToggleIndex names the toggle that started the save: 0 time, 1 device name, 2
        // temperature-humidity, as set in OsdSettingFragment.onClick. The toggle returns to its
        // stored boolean, and that value picks the text. Example: time was on (timeStampEnabled
        // true), the user unchecks it and the save fails; the toggle is checked again and
        // close_display_time_fail is shown.
        if (this.fragment.pendingToggleIndex == 0) {
            if (this.fragment.timeToggle != null) {
                this.fragment.timeToggle.setChecked(this.fragment.timeStampEnabled);
            }
            if (this.fragment.loadingDialog != null) {
                if (this.fragment.timeStampEnabled) {
                    this.fragment.loadingDialog.showResultText(false, this.fragment.getResources().getString(R.string.close_display_time_fail));
                } else {
                    this.fragment.loadingDialog.showResultText(false, this.fragment.getResources().getString(R.string.open_display_time_fail));
                }
            }
        } else if (this.fragment.pendingToggleIndex == 1) {
            if (this.fragment.deviceNameToggle != null) {
                this.fragment.deviceNameToggle.setChecked(this.fragment.deviceNameEnabled);
            }
            if (this.fragment.loadingDialog != null) {
                if (this.fragment.deviceNameEnabled) {
                    this.fragment.loadingDialog.showResultText(false, this.fragment.getResources().getString(R.string.close_display_camera_name_fail));
                } else {
                    this.fragment.loadingDialog.showResultText(false, this.fragment.getResources().getString(R.string.open_display_camera_name_fail));
                }
            }
        }
        // Index 2 is tested in its own if, outside the else-if chain; the index holds one value,
        // so at most one branch still runs.
        if (this.fragment.pendingToggleIndex == 2) {
            if (this.fragment.tempeHumiToggle != null) {
                this.fragment.tempeHumiToggle.setChecked(this.fragment.tempeHumiEnabled);
            }
            if (this.fragment.loadingDialog != null) {
                if (this.fragment.tempeHumiEnabled) {
                    this.fragment.loadingDialog.showResultText(false, this.fragment.getResources().getString(R.string.close_display_temperate_humidity_fail));
                } else {
                    this.fragment.loadingDialog.showResultText(false, this.fragment.getResources().getString(R.string.open_display_temperate_humidity_fail));
                }
            }
        }
    }

    @Override // com.welrolio.myipcviewerprodex.callback.NoOpMessageListener
    public void onLoginSuccess(Message msg) {
        LogUtil.logInfo(this.fragment.tag, "设备登陆成功--->");
        // After login, submitOsdSetting chooses a read or a save from settingPending.
        this.fragment.submitOsdSetting();
    }

    @Override // com.welrolio.myipcviewerprodex.callback.NoOpMessageListener
    public void onLoginUserOrPwdError(Message msg) {
        LogUtil.logInfo(this.fragment.tag, "设备登陆失败--->UsernamePasswordErr");
        // Each login failure maps to one message, and showError also unchecks all three toggles.
        this.fragment.showError(R.string.s_err_userorpwd);
    }

    @Override // com.welrolio.myipcviewerprodex.callback.NoOpMessageListener
    public void onLoginExceedMaxUser(Message msg) {
        LogUtil.logInfo(this.fragment.tag, "设备登陆失败--->LoginExceedMaxUser");
        this.fragment.showError(R.string.s_exceed_max_user);
    }

    @Override // com.welrolio.myipcviewerprodex.callback.NoOpMessageListener
    public void onLoginNoPermission(Message msg) {
        LogUtil.logInfo(this.fragment.tag, "设备登陆失败--->LoginNoPermission");
        this.fragment.showError(R.string.bdc_no_permission);
    }

    @Override // com.welrolio.myipcviewerprodex.callback.NoOpMessageListener
    public void onLoginOffline(Message msg) {
        LogUtil.logInfo(this.fragment.tag, "设备登陆失败--->LoginOffLine");
        this.fragment.showError(R.string.s_camera_outline);
    }

    @Override // com.welrolio.myipcviewerprodex.callback.NoOpMessageListener
    public void onLoginRefused(Message msg) {
        LogUtil.logInfo(this.fragment.tag, "设备登陆失败--->LoginAccessDeny");
        this.fragment.showError(R.string.s_err_login_refused);
    }

    @Override // com.welrolio.myipcviewerprodex.callback.NoOpMessageListener
    public void onLoginTimeout(Message msg) {
        LogUtil.logInfo(this.fragment.tag, "设备登陆失败--->LoginTimeOut");
        this.fragment.showError(R.string.s_login_timeout);
    }

    @Override // com.welrolio.myipcviewerprodex.callback.NoOpMessageListener
    public void onLoginFail(Message msg) {
        LogUtil.logInfo(this.fragment.tag, "设备登陆失败--->LoginFail");
        this.fragment.showError(R.string.camera_connect_fail);
    }
}
