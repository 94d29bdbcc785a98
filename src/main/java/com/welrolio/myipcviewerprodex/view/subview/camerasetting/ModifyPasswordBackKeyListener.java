/*
 * Handles the back key on the password screen by returning to CameraSettingFragment, sliding it in
 * from the left.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;

import com.welrolio.myipcviewer.R;

class ModifyPasswordBackKeyListener implements View.OnKeyListener{
    final ModifyCameraPasswordFragment fragment;
    ModifyPasswordBackKeyListener(ModifyCameraPasswordFragment fragment) {
        this.fragment=fragment;
    }

    @SuppressLint("CommitTransaction")
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean isWatched = false;
        // Only the key release is acted on and consumed; the back key's down event and all other
        // keys return false and pass on.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            isWatched = true;
            fragment.replaceFromLeft(fragment.getActivity().getSupportFragmentManager().beginTransaction(),
                    R.id.ll_mycameradetailfragmentactivity, new CameraSettingFragment());
        }
        return isWatched;
    }
}
