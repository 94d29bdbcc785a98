/*
 * Dialog key listener that consumes nothing: it always returns false, so every key goes on to the
 * dialog's default handling.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ComfortSetIgnoreKeyListener implements DialogInterface.OnKeyListener {

    final AlarmComfortSetActivity activity;
    ComfortSetIgnoreKeyListener(final AlarmComfortSetActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(DialogInterface dialog,
                         int keyCode, KeyEvent event) {
        return false;
    }
}
