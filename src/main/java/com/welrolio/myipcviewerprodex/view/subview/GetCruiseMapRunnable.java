package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.CruiseMapList;
import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class GetCruiseMapRunnable implements Runnable {
    final MyCameraDetailActivity activity;

    GetCruiseMapRunnable(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.retryCount++;
        CruiseMapList cruiseMapList = new CruiseMapList();
        CommonUtils.postResult(FosSdkJNI.PTZGetCruiseMapList(activity.camera.getHandle(), 1500, cruiseMapList), 121, cruiseMapList);
    }
}
