/*
 * Dialog key listener that lets every key through by always returning false, so the dialog handles
 * back itself.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NoopKeyListener implements DialogInterface.OnKeyListener {
	final CameraSettingFragment owner;
    NoopKeyListener(CameraSettingFragment owner){
		this.owner = owner;
	}
	
	@Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
	
}
