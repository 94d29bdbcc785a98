/*
 * Handles key events on a view of the email receiver screen. Releasing the back key replaces the
 * owner fragment with a new EmailSettingFragment in the camera detail container, sliding it in
 * from the left.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.view.KeyEvent;
import android.view.View;

import com.welrolio.myipcviewer.R;

class BackNavigationKeyListener implements View.OnKeyListener {
   final EmailReceiverFragment owner;

   BackNavigationKeyListener(EmailReceiverFragment owner) {
      this.owner = owner;
   }

   @Override
   public boolean onKey(View v, int keyCode, KeyEvent event) {
      boolean onKey = false;
      // Key-down events return false, so only the key release triggers navigation.
      if(event.getAction() == KeyEvent.ACTION_UP) {
         switch(keyCode) {
         case KeyEvent.KEYCODE_BACK:
            onKey = true;
            this.owner.replaceFromLeft(this.owner.getActivity().getSupportFragmentManager().beginTransaction(), R.id.ll_mycameradetailfragmentactivity, new EmailSettingFragment());
            break;
         default:
            onKey = false;
         }
      }

      return onKey;
   }
}
