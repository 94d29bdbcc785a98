/*
 * Consumes the back key and shows the loading dialog's current message as a toast, so back does
 * not dismiss the dialog; other keys return false for default handling.
 */
package com.welrolio.myipcviewerprodex.view.subview.add;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.welrolio.myipcviewerprodex.common.ToastUtil;

class NonEZLinkKeyListener implements DialogInterface.OnKeyListener {
   final IPCamera_QR_nonEZLink activity;

   NonEZLinkKeyListener(IPCamera_QR_nonEZLink activity) {
      this.activity = activity;
   }

   @Override
   public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
      if(keyCode == KeyEvent.KEYCODE_BACK) {
           ToastUtil.showToastText(activity, activity.loadingDialog.getMessage());
         return true;
      } else {
         return false;
      }
   }
}
