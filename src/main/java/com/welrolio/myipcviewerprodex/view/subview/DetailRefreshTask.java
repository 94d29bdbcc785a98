package com.welrolio.myipcviewerprodex.view.subview;

class DetailRefreshTask
    implements Runnable
{

    final MyCameraDetailActivity activity;

    DetailRefreshTask(MyCameraDetailActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        activity.refreshDetail();
    }
}
