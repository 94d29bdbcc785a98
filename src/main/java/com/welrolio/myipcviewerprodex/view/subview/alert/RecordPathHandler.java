/*
 * Handler that takes the record path fetch result, stores it on the motion fragment and in
 * AppState, and labels the recording option by path. It then passes every message on to
 * SdkMessageHandler. The fragment is held weakly, so messages that arrive after the fragment is
 * gone are dropped entirely.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Message;

import com.daltavia.sdk.RecordPath;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;

import java.lang.ref.WeakReference;

class RecordPathHandler extends SdkMessageHandler {

    private WeakReference fragmentRef;

    public RecordPathHandler(MessageListener callback, MotionDetectFragment fragment) {
        super(callback);
        this.fragmentRef = new WeakReference<MotionDetectFragment>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        MotionDetectFragment fragment = (MotionDetectFragment) this.fragmentRef.get();
        if (fragment != null) {
            switch (msg.what) {
            case 10000: {
                fragment.recordPath = (RecordPath) msg.obj;
                AppState.recordPath = fragment.recordPath.path;
                // Path 0 shows the SD card label and path 2 the FTP label; any other value leaves
                // the label unchanged.
                if (fragment.recordPath.path == 0) {
                    fragment.recordingText.setText(R.string.sd_card);
                } else if (fragment.recordPath.path == 2) {
                    fragment.recordingText.setText(R.string.ftp);
                }
                break;
            }
            }
            // Runs for every message code, including 10001, but only while the fragment is alive.
            super.handleMessage(msg);
        }
    }
}
