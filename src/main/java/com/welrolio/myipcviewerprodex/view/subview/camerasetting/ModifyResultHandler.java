/*
 * Turns result codes from the account change into screen actions for ModifyCameraPasswordFragment,
 * after first passing each message to the SdkMessageHandler superclass. The failure codes, 1809
 * from SaveDeviceInfoTask among them, and the expiry codes both set permissionErrorShown and send
 * the old name and password back to the device. Code 1808 from SaveDeviceInfoTask, like 1243,
 * closes the dialog, shows a toast and returns to the settings screen.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.annotation.SuppressLint;
import android.os.Message;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;

import java.lang.ref.WeakReference;

@SuppressLint("HandlerLeak")
class ModifyResultHandler extends SdkMessageHandler {
  public ModifyResultHandler(ModifyCameraPasswordFragment fragment, MessageListener listener, ModifyCameraPasswordFragment ref) {
    super(listener);
    this.fragment = fragment;
    fragmentRef = new WeakReference(ref);
  }


  @Override
  public void handleMessage(Message msg) {
    // Messages are ignored once the weakly held fragment has been collected, so a queued message
    // cannot act on a fragment that is gone.
    final ModifyCameraPasswordFragment cameraFragment = (ModifyCameraPasswordFragment) fragmentRef.get();
    if (cameraFragment != null) {
      super.handleMessage(msg);
      switch (msg.what) {
        // modification failed: restore the old account on the device
        case 1240:
        case 1244:
        case 1248:
        case 1256:
        case 1270:
        case 1305:
        case 1322:
        case 1809:
          LogUtil.logDebug(fragment.TAG, "msg.what err");
          fragment.showResult(R.string.s_modify_dev_name_fail);
          // Set before the revert so the modify callbacks in CameraLoginHandler treat the next
          // result as the revert and keep the old values.
          fragment.permissionErrorShown = true;
          fragment.modifyCameraAccount(fragment.oldNameEdit.getText().toString().trim(),
                  fragment.oldPasswordEdit.getText().toString().trim());
          break;

        case 1243:
        case 1808:
          LogUtil.logDebug(fragment.TAG, "修改密码 云保存成功");
          fragment.showResult(0);
          ToastUtil.showTipToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.mycamera_modify_dev_name_succ));
          fragment.replaceFromLeft(fragment.getActivity().getSupportFragmentManager().beginTransaction(),
                  R.id.ll_mycameradetailfragmentactivity, new CameraSettingFragment());
          break;

        // login expired: restore the old account, then close the dialog a bit later
        case 1320:
        case 1321:
        case 1323:
        case 1324:
        case 1325:
          LogUtil.logDebug(fragment.TAG, "msg.what expired");
          fragment.showLoading(fragment.getResources().getString(R.string.s_login_expired));
          fragment.permissionErrorShown = true;
          fragment.modifyCameraAccount(fragment.oldNameEdit.getText().toString().trim(),
                  fragment.oldPasswordEdit.getText().toString().trim());
          if (fragment.messageHandler != null) {
            // Queues 1623 on the fragment's messageHandler after 2000 ms. The 1623 case below then
            // calls showResult(0), so the expiry text stays up for about two seconds.
            fragment.messageHandler.sendEmptyMessageDelayed(1623, 2000L);
          }
          break;

        case 1623:
          LogUtil.logDebug(fragment.TAG, "msg.what goto login");
          fragment.showResult(0);
          break;

        default:
          break;
      }
    }
  }

  final ModifyCameraPasswordFragment fragment;
  private WeakReference fragmentRef;
}
