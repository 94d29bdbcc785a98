/*
 * Key listener for the settings progress dialog. It consumes the back key and shows the dialog's
 * current message as a toast instead, so back cannot dismiss the dialog; other keys return false
 * and pass through.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.welrolio.myipcviewerprodex.common.ToastUtil;

class CameraSettingDialogKeyListener implements DialogInterface.OnKeyListener {
	final CameraSettingFragment owner;
	
	CameraSettingDialogKeyListener(CameraSettingFragment owner){
		this.owner = owner;
    }
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
             // back键
        	 ToastUtil.showToastText(owner.getActivity().getApplicationContext(), owner.progressDialog.getMessage());
             return true;
         }
         return false;
	}
    
	
}
