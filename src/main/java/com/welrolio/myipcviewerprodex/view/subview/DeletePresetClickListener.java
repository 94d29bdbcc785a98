package com.welrolio.myipcviewerprodex.view.subview;

import android.content.DialogInterface;

import com.welrolio.myipcviewerprodex.AppState;

class DeletePresetClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final MyCameraDetailActivity activity;

    DeletePresetClickListener(MyCameraDetailActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        AppState.cachedThreadPool.submit(new DelPresetTask(this));
    }
}
