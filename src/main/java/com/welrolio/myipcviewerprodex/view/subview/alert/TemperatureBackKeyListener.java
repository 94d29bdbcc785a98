/*
 * Back-key handler for TemperatureDetectFragment's root view. On release it returns to
 * AlarmSettingFragment with a left-slide replace.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.view.KeyEvent;
import android.view.View;

import com.welrolio.myipcviewer.R;

class TemperatureBackKeyListener implements View.OnKeyListener {

    final TemperatureDetectFragment fragment;
    TemperatureBackKeyListener(TemperatureDetectFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onKey(View view, int i, KeyEvent keyevent) {
        boolean ret = true;
        // Only a back-key release is consumed and returns true. Presses and other keys return
        // false, so they keep their default handling.
        if (keyevent.getAction() == KeyEvent.ACTION_UP
                && i == KeyEvent.KEYCODE_BACK) {
            fragment.replaceFromLeft(fragment.getActivity()
                            .getSupportFragmentManager().beginTransaction(),
                    R.id.ll_mycameradetailfragmentactivity,
                    new AlarmSettingFragment());
        } else {
            ret = false;
        }
        return ret;
    }
}
