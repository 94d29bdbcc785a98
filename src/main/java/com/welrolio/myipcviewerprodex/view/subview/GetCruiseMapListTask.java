package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.CruiseMapList;
import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class GetCruiseMapListTask implements Runnable {
    final MyCameraDetailActivity activity;

    GetCruiseMapListTask(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.cruiseMapCount++;
        CruiseMapList cruiseMapList = new CruiseMapList();
        CommonUtils.postResult(FosSdkJNI.PTZGetCruiseMapList(activity.playCamera.getHandle(), 1500, cruiseMapList), 121, cruiseMapList);
    }
}
