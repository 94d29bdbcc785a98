/*
 * Key listener for a dialog that consumes nothing: onKey returns false for every key, so the
 * dialog's default key handling always runs.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements android.content.DialogInterface.OnKeyListener {
    final OsdSettingFragment owner;

    DialogKeyListener(OsdSettingFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
