package com.welrolio.myipcviewerprodex.view.subview;

class HideControlsRunnable
    implements Runnable
{

    final MyCameraDetailActivity activity;

    HideControlsRunnable(MyCameraDetailActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        activity.animHide();
    }
}
