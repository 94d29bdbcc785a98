/*
 * Receives the result of a comfort-setting save on the UI thread for AlarmComfortSetActivity. The
 * activity is held weakly, so a message that arrives after the activity is gone is dropped.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Handler;
import android.os.Message;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.common.ToastUtil;

import java.lang.ref.WeakReference;

class ComfortSetHandler extends Handler {
    private WeakReference activityRef;

    ComfortSetHandler(AlarmComfortSetActivity activity) {
        this.activityRef = new WeakReference(activity);
    }

    public void handleMessage(Message message) {
        AlarmComfortSetActivity activity = (AlarmComfortSetActivity)this.activityRef.get();
        if (activity != null) {
            // The progress indicator is reset for every message, whatever its code. A 100 commits
            // the new unit as the original; a 101 restores the earlier values.
            activity.updateProgress(0);
            switch (message.what) {
                case 100:
                    activity.originalUnit = activity.isFahrenheit;
                    ToastUtil.showToastResId(activity, R.string.s_set_all_read_suss);
                    break;
                case 101:
                    ToastUtil.showToastResId(activity, R.string.s_set_all_read_fail);
                    activity.restoreOriginalValues();
                    break;
            }
            super.handleMessage(message);
        }
    }
}
