/*
 * Consumes no key: returning false for every key leaves all keys, back included, to the dialog's
 * default handling.
 */
package com.welrolio.myipcviewerprodex.view.subview.add;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NonEZLinkNoopKeyListener implements DialogInterface.OnKeyListener {
   final IPCamera_QR_nonEZLink activity;

   NonEZLinkNoopKeyListener(IPCamera_QR_nonEZLink activity) {
      this.activity = activity;
   }

   @Override
   public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
      return false;
   }
}
