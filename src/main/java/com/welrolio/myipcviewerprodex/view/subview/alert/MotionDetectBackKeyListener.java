/*
 * View key listener for the motion detection screen: on release of the back key, it replaces the
 * camera detail container with a new AlarmSettingFragment brought in from the left.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.view.KeyEvent;
import android.view.View;

import com.welrolio.myipcviewer.R;

class MotionDetectBackKeyListener implements View.OnKeyListener {

    final MotionDetectFragment fragment;

    MotionDetectBackKeyListener(MotionDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_UP triggers the swap, so the down event of the same press returns false and
        // the screen is replaced once per press.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.replaceFromLeft(fragment.getActivity().getSupportFragmentManager().beginTransaction(),
                                     R.id.ll_mycameradetailfragmentactivity, new AlarmSettingFragment());
            return true;
        }
        return false;
    }
}
