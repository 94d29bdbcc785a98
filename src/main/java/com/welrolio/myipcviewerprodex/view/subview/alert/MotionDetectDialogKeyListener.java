/*
 * Dialog key listener that stops the back key from closing the loading dialog and shows a toast of
 * the dialog's current message instead; other keys pass through.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.welrolio.myipcviewerprodex.common.ToastUtil;

class MotionDetectDialogKeyListener implements DialogInterface.OnKeyListener {

    final MotionDetectFragment fragment;

    MotionDetectDialogKeyListener(MotionDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // There is no action check, so both the down and up events of a back press are consumed,
        // and each shows the toast.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ToastUtil.showToastText(fragment.getActivity().getApplicationContext(), fragment.loadingDialog.getMessage());
            return true;
        }
        return false;
    }
}
