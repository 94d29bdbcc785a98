/*
 * Dialog key listener that showProgress installs while work runs. Any back key event is consumed
 * and the dialog's message is shown as a toast, so the dialog cannot be backed out of; other keys
 * pass through.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.welrolio.myipcviewerprodex.common.ToastUtil;

class SoundDetectDialogKeyListener implements DialogInterface.OnKeyListener {

    final SoundDetectFragment fragment;

    SoundDetectDialogKeyListener(SoundDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ToastUtil.showToastText(fragment.getActivity().getApplicationContext(), fragment.progressDialog.getMessage());
            return true;
        }
        return false;
    }
}
