/*
 * Back-key handler for the OSD settings view that swaps in a new CameraSettingFragment when BACK
 * is released.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;

import com.welrolio.myipcviewer.R;

class OsdBackKeyListener implements View.OnKeyListener {
    final OsdSettingFragment owner;

    OsdBackKeyListener(OsdSettingFragment fragment) {
        this.owner = fragment;
    }

    /**
     * Only the key-up of BACK is consumed; every other event, including BACK's key-down, returns
     * false and passes on. The lint suppression is needed because the transaction begun here is
     * handed to replaceFromLeft rather than committed in this method.
     */
    @Override
    @SuppressLint({"CommitTransaction"})
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean flag = true;
        if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
            flag = false;
        } else {
            owner.replaceFromLeft(owner.getActivity().getSupportFragmentManager().beginTransaction(), R.id.ll_mycameradetailfragmentactivity, new CameraSettingFragment());
        }
        return flag;
    }
}
