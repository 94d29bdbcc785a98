package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.ResetPointList;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class GetPresetPointRunnable implements Runnable {
    final MyCameraDetailActivity activity;

    GetPresetPointRunnable(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ResetPointList resetPointList = new ResetPointList();
        CommonUtils.postResult(FosSdkJNI.PTZGetPresetPointList(activity.camera.getHandle(), 1500, resetPointList), 120, resetPointList);
    }
}
