package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.welrolio.myipcviewer.R;

class TimeBackKeyListener implements View.OnKeyListener {
    final TimeSettingFragment owner;

    TimeBackKeyListener(TimeSettingFragment timesettingfragment) {
        this.owner = timesettingfragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyevent) {
        boolean flag = true;
        if (keyevent.getAction() != 1 || i != 4) {
            flag = false;
        } else {
            FragmentManager fragmentmanager = owner.getActivity().getSupportFragmentManager();
            FragmentTransaction fragmenttransaction = fragmentmanager.beginTransaction();
            owner.replaceFromLeft(fragmenttransaction, R.id.ll_mycameradetailfragmentactivity, new CameraSettingFragment());
        }
        return flag;
    }
}
