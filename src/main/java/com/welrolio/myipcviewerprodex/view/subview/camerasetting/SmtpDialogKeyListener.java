/*
 * Dialog key listener for the email receiver screen that consumes nothing. It returns false for
 * every key, so the dialog's default handling, back included, stays in place.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SmtpDialogKeyListener implements DialogInterface.OnKeyListener {
   final EmailReceiverFragment owner;

   SmtpDialogKeyListener(EmailReceiverFragment owner) {
      this.owner = owner;
   }

   @Override
   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      return false;
   }
}
