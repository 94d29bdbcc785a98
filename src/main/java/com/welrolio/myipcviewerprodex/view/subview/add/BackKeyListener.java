/*
 * Dialog key listener that intercepts the back key: instead of letting it act on the dialog, it
 * shows the static config dialog's current message as a toast.
 */
package com.welrolio.myipcviewerprodex.view.subview.add;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.welrolio.myipcviewerprodex.common.ToastUtil;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final IPCamera_nonQR activity;

    BackKeyListener(IPCamera_nonQR activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ToastUtil.showToastText(activity, IPCamera_nonQR.configDialog.getMessage());

            // Returning true marks back as handled, so the dialog stays open; every other key
            // returns false and keeps its normal handling.
            ret = true;
        }
        return ret;
    }
}
