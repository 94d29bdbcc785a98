/*
 * Handles the back key on the night-vision view by going back to CameraSettingFragment with the
 * fragment's replace-from-left transition, and consumes the key.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;

import com.welrolio.myipcviewer.R;

class NightVisionBackKeyListener implements View.OnKeyListener {
    final NightVisionSettingFragment owner;

    NightVisionBackKeyListener(NightVisionSettingFragment owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint({"CommitTransaction"})
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the back key's release acts, so one press swaps the fragment once rather than on
        // both press and release.
        if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        this.owner.replaceFromLeft(this.owner.getActivity().getSupportFragmentManager().beginTransaction(), R.id.ll_mycameradetailfragmentactivity, new CameraSettingFragment());
        return true;
    }
}
