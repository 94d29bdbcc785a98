/*
 * Stops the back key from closing AlarmComfortSetActivity's progress dialog while an operation
 * runs.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.welrolio.myipcviewerprodex.common.ToastUtil;

class ComfortSetKeyListener implements DialogInterface.OnKeyListener {

    final AlarmComfortSetActivity activity;
    ComfortSetKeyListener(final AlarmComfortSetActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(DialogInterface dialog,
                         int keyCode, KeyEvent event) {
        boolean ret = false;
        // On back, the dialog's current message is shown again as a toast and the key is consumed.
        // Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ToastUtil.showToastText(activity, activity.progressDialog.getMessage());
            ret = true;
        }
        return ret;
    }
}
