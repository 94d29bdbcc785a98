/*
 * Returns false for every key, so all keys, back included, get the dialog's default handling.
 */
package com.welrolio.myipcviewerprodex.view.subview.add;

import android.content.DialogInterface;
import android.view.KeyEvent;

class QrNoopKeyListener implements DialogInterface.OnKeyListener {
   final IPCamera_QR activity;

   QrNoopKeyListener(IPCamera_QR qr) {
      this.activity = qr;
   }

   @Override
   public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
      return false;
   }
}
