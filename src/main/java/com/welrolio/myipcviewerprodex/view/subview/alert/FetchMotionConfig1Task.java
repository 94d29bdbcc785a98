/*
 * Runnable that reads the first-variant motion detection config from the current camera into a
 * fresh object. It then passes the SDK result, code 235 and that object to the fragment, whether
 * the read succeeded or not.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.MotionDetectConfig1;
import com.welrolio.myipcviewerprodex.AppState;

class FetchMotionConfig1Task implements Runnable {

    final MotionDetectFragment fragment;

    FetchMotionConfig1Task(MotionDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MotionDetectConfig1 motionConfig1 = new MotionDetectConfig1();
        int sdkResult = FosSdkJNI.GetMotionDetectConfig1(AppState.currentCamera.getHandle(), 1500, motionConfig1);
        fragment.sendMessage(sdkResult, 235, motionConfig1);
    }
}
