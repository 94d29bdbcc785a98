/*
 * Runs on the app's cached thread pool to query device state for the handler's camera. It passes
 * 1500 to the SDK call and posts the return code and filled DevState under code 128.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.DevState;
import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class GetDevStateTask implements Runnable {
    final DetailMessageHandler handler;

    GetDevStateTask(DetailMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        DevState devState = new DevState();
        // The handle is read when run() executes, not when the task was submitted.
        CommonUtils.postResult(FosSdkJNI.GetDevState(handler.activity.camera.getHandle(), 1500, devState), 128, devState);
    }
}
