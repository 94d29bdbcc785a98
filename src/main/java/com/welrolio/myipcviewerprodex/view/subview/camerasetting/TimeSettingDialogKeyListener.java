/*
 * Returns true for the back key on both key-down and key-up, so back is consumed and never reaches
 * the time setting dialog's own handling. Every other key returns false and passes through.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.DialogInterface;
import android.view.KeyEvent;

class TimeSettingDialogKeyListener implements DialogInterface.OnKeyListener {
   final TimeSettingFragment owner;

   TimeSettingDialogKeyListener(TimeSettingFragment owner) {
      this.owner = owner;
   }

   @Override
   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      boolean flag = false;
      if(keyCode == KeyEvent.KEYCODE_BACK) {
         flag = true;
      }

      return flag;
   }
}
