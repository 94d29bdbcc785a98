/*
 * Key listener for a night-vision dialog that consumes nothing: it returns false for every key,
 * back included, so each key gets the dialog's default handling.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogIgnoreKeyListener implements DialogInterface.OnKeyListener {
    final NightVisionSettingFragment owner;

    DialogIgnoreKeyListener(NightVisionSettingFragment owner) {
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
