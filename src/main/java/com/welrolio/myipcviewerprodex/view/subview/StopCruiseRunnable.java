package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;

class StopCruiseRunnable
    implements Runnable
{

    final MyCameraDetailActivity activity;

    StopCruiseRunnable(MyCameraDetailActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        FosSdkJNI.PTZStopCruise(activity.camera.getHandle(), 1500);
    }
}
