/*
 * Replaces ConnectDialogKeyListener after hideLoading, returning false so back again reaches the
 * dialog's default handling.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.content.DialogInterface;
import android.view.KeyEvent;

class IgnoreKeyListener implements DialogInterface.OnKeyListener {
    final TemperatureDetectFragment fragment;

    IgnoreKeyListener(final TemperatureDetectFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onKey(DialogInterface dialog,
                         int keyCode, KeyEvent event) {
        return false;
    }
}
