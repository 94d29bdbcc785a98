/*
 * Key listener for the IO detection view: when the Back key is released, it returns to the alarm
 * settings screen by replacing the current fragment with a new AlarmSettingFragment.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.view.KeyEvent;
import android.view.View;

import com.welrolio.myipcviewer.R;

class IoDetectionBackKeyListener implements View.OnKeyListener {
   final IoDetectionFragment owner;

   IoDetectionBackKeyListener(IoDetectionFragment owner) {
      this.owner = owner;
   }

   public boolean onKey(View view, int keyCode, KeyEvent event) {
      // Only key-up navigates. The key-down of the same press returns false and is passed on, so
      // each press triggers a single replacement.
      if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
         this.owner.replaceFromLeft(this.owner.getActivity().getSupportFragmentManager().beginTransaction(), R.id.ll_mycameradetailfragmentactivity, new AlarmSettingFragment());
         return true;
      } else {
         return false;
      }
   }
}
