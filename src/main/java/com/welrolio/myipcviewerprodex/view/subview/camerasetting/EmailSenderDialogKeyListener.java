/*
 * Key listener placed on the progress dialog while a sender-screen request runs. Back is consumed
 * and the dialog's current message is shown as a toast instead.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.welrolio.myipcviewerprodex.common.ToastUtil;

class EmailSenderDialogKeyListener implements DialogInterface.OnKeyListener {
	final EmailSenderFragment owner;
	
	EmailSenderDialogKeyListener(EmailSenderFragment fragment) {
		owner = fragment;
	}
	
	 @Override
	 public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
         if (keyCode == KeyEvent.KEYCODE_BACK) {
                 ToastUtil.showToastText(owner.getActivity().getApplicationContext(),
                		 owner.loadingDialog.getMessage());
                 return true;
         }
        // Other keys return false and keep the dialog's default handling.
        return false;
  }
}
