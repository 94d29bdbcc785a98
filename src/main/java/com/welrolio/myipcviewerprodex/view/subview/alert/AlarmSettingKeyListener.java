/*
 * Handles the back key for AlarmSettingFragment's view by going back to CameraSettingFragment with
 * a left-slide replace.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.view.KeyEvent;
import android.view.View;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.view.subview.camerasetting.CameraSettingFragment;

class AlarmSettingKeyListener implements View.OnKeyListener {

    final AlarmSettingFragment fragment;
    AlarmSettingKeyListener(final AlarmSettingFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event){

        boolean ret = true;

        // Only a back-key release is consumed and returns true. Key presses and every other key
        // return false, so they pass on to normal handling.
        if(event.getAction() == KeyEvent.ACTION_UP){
            switch(keyCode){
                case KeyEvent.KEYCODE_BACK:
                    fragment.replaceFromLeft(fragment.getActivity()
                                    .getSupportFragmentManager()
                                    .beginTransaction(),
                            R.id.ll_mycameradetailfragmentactivity,
                            new CameraSettingFragment());
                    break;
                default:
                    ret = false;
                    break;
            }
        } else {
            ret = false;
        }
        return ret;
    }
}
