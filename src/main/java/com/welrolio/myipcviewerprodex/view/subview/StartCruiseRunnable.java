package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.common.LogUtil;

import java.net.URLEncoder;

/** Thread used to begin the cruise of the camera. */
class StartCruiseRunnable implements Runnable {
    private static final String TAG = "MyCameraDetailActivity";

    final MyCameraDetailActivity activity;

    StartCruiseRunnable(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            // the selected cruise name is sent URL-encoded in GB2312
            String cruiseName = URLEncoder.encode(
                activity.cruiseNames[activity.cruiseSpinner.getSelectedItemPosition()],
                "GB2312"
            );
            FosSdkJNI.PTZStartCruise(activity.camera.getHandle(), cruiseName, 1500);
        } catch (Exception ex) {
            LogUtil.logError(TAG, ex.getMessage());
        }
    }
}
