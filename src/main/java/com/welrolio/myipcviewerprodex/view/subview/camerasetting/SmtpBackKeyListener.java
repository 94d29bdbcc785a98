/*
 * Key listener for the email receiver screen's loading dialog. The back key is consumed, so the
 * dialog does not handle it itself, and the loading dialog's current message is shown as a toast.
 * Other keys return false and pass through.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.welrolio.myipcviewerprodex.common.ToastUtil;

class SmtpBackKeyListener implements DialogInterface.OnKeyListener {
   final EmailReceiverFragment owner;

   SmtpBackKeyListener(EmailReceiverFragment owner) {
      this.owner = owner;
   }

   @Override
   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      boolean flag = false;
      if(keyCode == KeyEvent.KEYCODE_BACK) {
         ToastUtil.showToastText(this.owner.getActivity().getApplicationContext(), this.owner.loadingDialog.getMessage());
         flag = true;
      }

      return flag;
   }
}
