/*
 * Keeps the night-vision loading dialog open on the back key: the key is consumed and the dialog's
 * current message is shown again as a toast instead.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.welrolio.myipcviewerprodex.common.ToastUtil;

class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    final NightVisionSettingFragment owner;

    DialogBackKeyListener(NightVisionSettingFragment owner) {
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Any other key returns false, so the dialog handles it in the normal way.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        ToastUtil.showToastText(this.owner.getActivity().getApplicationContext(), this.owner.loadingDialog.getMessage());
        return true;
    }
}
