/*
 * Dialog key listener that consumes nothing: it returns false for every key, so the dialog handles
 * every key itself, Back included.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.content.DialogInterface;
import android.view.KeyEvent;

class IoDetectionIgnoreKeyListener implements DialogInterface.OnKeyListener {
   final IoDetectionFragment owner;

   IoDetectionIgnoreKeyListener(IoDetectionFragment owner) {
      this.owner = owner;
   }

   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      return false;
   }
}
