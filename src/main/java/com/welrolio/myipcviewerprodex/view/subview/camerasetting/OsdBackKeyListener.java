package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;

import com.welrolio.myipcviewer.R;

class OsdBackKeyListener implements View.OnKeyListener {
    final OsdSettingFragment owner;

    OsdBackKeyListener(OsdSettingFragment osdsettingfragment) {
        this.owner = osdsettingfragment;
    }

    @Override
    @SuppressLint({"CommitTransaction"})
    public boolean onKey(View view, int i, KeyEvent keyevent) {
        boolean flag = true;
        if (keyevent.getAction() != 1 || i != 4) {
            flag = false;
        } else {
            owner.replaceFromLeft(owner.getActivity().getSupportFragmentManager().beginTransaction(), R.id.ll_mycameradetailfragmentactivity, new CameraSettingFragment());
        }
        return flag;
    }
}
