package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener6 implements DialogInterface.OnKeyListener {
   final TimeSettingFragment owner;

   BackKeyListener6(TimeSettingFragment owner) {
      this.owner = owner;
   }

   @Override
   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      boolean flag = false;
      if(keyCode == 4) {
         flag = true;
      }

      return flag;
   }
}
