package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NoopKeyListener2 implements DialogInterface.OnKeyListener {
   final IoDetectionFragment owner;

   NoopKeyListener2(IoDetectionFragment owner) {
      this.owner = owner;
   }

   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      return false;
   }
}
