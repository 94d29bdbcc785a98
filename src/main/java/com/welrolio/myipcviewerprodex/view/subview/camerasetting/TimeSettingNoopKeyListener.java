/*
 * Dialog key listener for the time setting screen that returns false for every key. The dialog
 * therefore handles all keys, back included, as it normally would.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.DialogInterface;
import android.view.KeyEvent;

class TimeSettingNoopKeyListener implements DialogInterface.OnKeyListener {
   final TimeSettingFragment owner;

   TimeSettingNoopKeyListener(TimeSettingFragment owner) {
      this.owner = owner;
   }

   @Override
   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      return false;
   }
}
