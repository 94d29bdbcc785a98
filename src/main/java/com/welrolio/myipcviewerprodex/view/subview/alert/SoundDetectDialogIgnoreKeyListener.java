/*
 * Dialog key listener that dismissProgress installs once work ends; it consumes no key, so the
 * dialog handles back and other keys normally again.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SoundDetectDialogIgnoreKeyListener implements DialogInterface.OnKeyListener {

    final SoundDetectFragment fragment;

    SoundDetectDialogIgnoreKeyListener(SoundDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
