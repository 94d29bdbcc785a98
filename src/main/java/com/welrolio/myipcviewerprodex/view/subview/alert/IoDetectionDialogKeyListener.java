/*
 * Key listener for the IO detection progress dialog. While an operation runs, Back cannot cancel
 * the dialog, and the user sees its current message as a toast.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.welrolio.myipcviewerprodex.common.ToastUtil;

class IoDetectionDialogKeyListener implements DialogInterface.OnKeyListener {
   final IoDetectionFragment owner;

   IoDetectionDialogKeyListener(IoDetectionFragment owner) {
      this.owner = owner;
   }

   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      // Back key keeps the dialog open and shows its message as a toast.
      if(keyCode == KeyEvent.KEYCODE_BACK) {
         ToastUtil.showToastText(this.owner.getActivity().getApplicationContext(), this.owner.progressDialog.getMessage());
         return true;
      } else {
         // Any key other than Back is left to the dialog's default handling, because false means
         // the key was not consumed.
         return false;
      }
   }
}
