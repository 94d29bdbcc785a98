package com.welrolio.myipcviewerprodex.view.subview;

import android.content.DialogInterface;

import com.welrolio.myipcviewerprodex.AppState;

class DelPresetConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    final MyCameraDetailActivity activity;

    DelPresetConfirmListener(MyCameraDetailActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        AppState.cachedThreadPool.submit(new DelPresetTask(this));
    }
}
