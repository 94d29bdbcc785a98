/*
 * Dialog key listener that returns false for every key, so every key is left to the dialog's
 * default handling.
 */
package com.welrolio.myipcviewerprodex.view.subview.add;

import android.content.DialogInterface;
import android.view.KeyEvent;

class IgnoreKeyListener implements DialogInterface.OnKeyListener {
    final IPCamera_nonQR activity;

    IgnoreKeyListener(IPCamera_nonQR activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
