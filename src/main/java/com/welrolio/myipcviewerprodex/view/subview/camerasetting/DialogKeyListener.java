package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements android.content.DialogInterface.OnKeyListener {
    final OsdSettingFragment owner;

    DialogKeyListener(OsdSettingFragment osdsettingfragment) {
        this.owner = osdsettingfragment;
    }

    @Override
    public boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent) {
        return false;
    }
}
