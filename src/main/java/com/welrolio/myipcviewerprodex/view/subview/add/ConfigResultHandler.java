/*
 * Message handler that passes each message to the SdkMessageHandler base first, then acts on add
 * and configuration result codes through the activity and the static configDialog and cameraInfo.
 * Codes 1620 and 1624 add the selected node's camera or show a failure; 1621, 1625 and 99999 show
 * a failure; 1802 shows success and schedules 1622 two seconds later; 1622 and 1800 close the
 * dialog and open MainActivity. Code 1680 re-adds a camera with a new account. An exception
 * escaping the switch is caught and shown as an add error.
 */
package com.welrolio.myipcviewerprodex.view.subview.add;

import android.os.Message;
import android.text.TextUtils;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.extend.GlobalState;
import com.welrolio.myipcviewerprodex.util.ActivityUtil;
import com.welrolio.myipcviewerprodex.util.CommonUtils;
import com.welrolio.myipcviewerprodex.view.MainActivity;

class ConfigResultHandler extends SdkMessageHandler {
    final IPCamera_nonQR activity;

    ConfigResultHandler(IPCamera_nonQR activity, MessageListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            // The base handler runs before the switch, so its listener callbacks see every message
            // first.
            super.handleMessage(message);

            switch (message.what) {
                case 1620:
                case 1624:
                    if (activity.isActive) {
                        // With a selected node its details are copied into cameraInfo and the add
                        // starts; without one the configuration is reported as failed.
                        if (activity.selectedNode != null) {
                            CommonUtils.fillCameraInfo(activity.selectedNode, IPCamera_nonQR.cameraInfo);
                            activity.addCamera(IPCamera_nonQR.cameraInfo);
                        } else if (activity.isActive && IPCamera_nonQR.configDialog != null) {
                            activity.showResult(0);
                            IPCamera_nonQR.configDialog.showFailureWithTips(R.string.configfailt, R.string.configfailt_tip1, R.string.configfailt_tip2);
                            IPCamera_nonQR.configDialog.show();
                        }
                    }
                    break;
                case 1621:
                case 1625:
                case 99999:
                    if (activity.isActive && IPCamera_nonQR.configDialog != null) {
                        activity.showResult(0);
                        IPCamera_nonQR.configDialog.showFailureWithTips(R.string.configfailt, R.string.configfailt_tip1, R.string.configfailt_tip2);
                        IPCamera_nonQR.configDialog.show();
                    }
                    break;
                case 1622:
                    if (activity.isActive && IPCamera_nonQR.configDialog != null) {
                        activity.showResult(0);
                        IPCamera_nonQR.configDialog.dismiss();
                        // Clearing the static reference after dismissing makes later messages skip
                        // their dialog-dependent branches.
                        IPCamera_nonQR.configDialog = null;

                        ActivityUtil.startActivity(activity, MainActivity.class, true);
                    }
                    break;
                case 1800:
                    activity.showResult(0);
                    // Unlike 1622 this case does not check isActive: it always clears the display,
                    // calls finishAdd and opens MainActivity, and only the dialog step is skipped
                    // when there is no dialog.
                    if (IPCamera_nonQR.configDialog != null) {
                        IPCamera_nonQR.configDialog.dismiss();
                        IPCamera_nonQR.configDialog = null;
                    }

                    activity.finishAdd();

                    ActivityUtil.startActivity(activity, MainActivity.class, true);
                    break;
                case 1801:// 添加ipc失败
                    // The logout runs even when the screen is inactive; only the error message
                    // depends on the screen and the dialog.
                    CommonUtils.logoutCamera(IPCamera_nonQR.cameraInfo);
                    if (activity.isActive && IPCamera_nonQR.configDialog != null) {
                        activity.showResult(R.string.s_err_add_device);
                    }
                    break;
                case 1802:
                    // Success is shown only while configuring; the 1622 sent two seconds later is
                    // what closes the dialog and opens MainActivity.
                    if (activity.isActive && activity.isConfiguring &&IPCamera_nonQR.configDialog != null) {
                        IPCamera_nonQR.configDialog.showResultCode(true, R.string.add_camera_configsucc);
                        GlobalState.deviceAdded = true;
                        activity.handler.sendEmptyMessageDelayed(1622, 2000);
                    }
                    break;
                case 1680:// 更换ipc账号密码后重新添加
                try {
                    if (activity.canAddCamera()) {
                        if (!TextUtils.isEmpty(IPCamera_nonQR.cameraInfo.getUid())) {
                            // cameraInfo is refreshed from a stored device found by UID, or else
                            // by "ip:port" built from its IP and HTTP port; with neither set its
                            // fields stay as they are.
                            CommonUtils.fillCameraInfo(CommonUtils.findDeviceByUid(IPCamera_nonQR.cameraInfo.getUid()), IPCamera_nonQR.cameraInfo);
                        } else if (!TextUtils.isEmpty(IPCamera_nonQR.cameraInfo.getIp())) {
                            CommonUtils.fillCameraInfo(CommonUtils.findDeviceByAddress(new StringBuilder(IPCamera_nonQR.cameraInfo.getIp()).append(":").append(IPCamera_nonQR.cameraInfo.getHttpPort()).toString()), IPCamera_nonQR.cameraInfo);
                        }

                        // message.obj must be a String[] with the user name at index 0 and the
                        // password at index 1; another type or a shorter array throws into the
                        // catch below.
                        String[] account = (String[]) message.obj;
                        IPCamera_nonQR.cameraInfo.setUsername(account[0]);
                        IPCamera_nonQR.cameraInfo.setPassword(account[1]);

                        activity.addCamera(IPCamera_nonQR.cameraInfo);
                    }
                } catch (Exception e) {
                    // Errors in this case get a failure dialog with the third tip rather than the
                    // outer generic add error.
                    LogUtil.logError("IPCamera_nonQR", "更换ipc账号密码后:" + e.getMessage());
                    activity.showResult(0);
                    if (IPCamera_nonQR.configDialog != null) {
                        IPCamera_nonQR.configDialog.showFailure(R.string.configfailt, R.string.configfailt_tip3);
                        IPCamera_nonQR.configDialog.show();
                    }
                }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showResult(R.string.s_err_add_device);
        }
    }
}
