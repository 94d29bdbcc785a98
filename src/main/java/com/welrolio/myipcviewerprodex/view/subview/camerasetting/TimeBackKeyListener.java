/*
 * Back-key handler for the time settings view that returns to a new CameraSettingFragment when
 * BACK is released.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.welrolio.myipcviewer.R;

class TimeBackKeyListener implements View.OnKeyListener {
    final TimeSettingFragment owner;

    TimeBackKeyListener(TimeSettingFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key-up of BACK returns true and is consumed; its key-down and all other keys
        // return false and pass on to other handlers.
        boolean flag = true;
        if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
            flag = false;
        } else {
            FragmentManager fragmentManager = owner.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The transaction is not committed here; it is passed to replaceFromLeft together with
            // the container id.
            owner.replaceFromLeft(transaction, R.id.ll_mycameradetailfragmentactivity, new CameraSettingFragment());
        }
        return flag;
    }
}
