/*
 * Dialog key listener that consumes no key: returning false for every event leaves each key to the
 * dialog's default handling.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.content.DialogInterface;
import android.view.KeyEvent;

class IgnoreDialogKeyListener implements DialogInterface.OnKeyListener {

    final MotionDetectFragment fragment;

    IgnoreDialogKeyListener(MotionDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
