/*
 * Dialog key listener that returns false for every key. finishWifiDialog installs it on the Wi-Fi
 * connect dialog, so the dialog's own key handling, back included, applies.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.DialogInterface;
import android.view.KeyEvent;

class WifiDialogKeyListener implements DialogInterface.OnKeyListener {
   final WifiSettingFragment fragment;

   WifiDialogKeyListener(WifiSettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      return false;
   }
}
