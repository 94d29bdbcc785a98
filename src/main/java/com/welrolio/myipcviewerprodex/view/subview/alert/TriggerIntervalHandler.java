/*
 * Handles the outcome of a trigger-interval save for TriggerIntervalActivity, holding the activity
 * weakly. On 100 it takes the new value from the shared config as the confirmed currentInterval.
 * On 101 it puts the confirmed value back into the shared config and the radio group. For motion,
 * motionConfig takes priority over motionConfig1. IO uses ioAlarmConfig.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Handler;
import android.os.Message;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.ToastUtil;

import java.lang.ref.WeakReference;

class TriggerIntervalHandler extends Handler {
    private WeakReference activityRef;

    TriggerIntervalHandler(TriggerIntervalActivity activity) {
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        TriggerIntervalActivity activity = (TriggerIntervalActivity) this.activityRef.get();
        if (activity != null) {
            switch (msg.what) {
                case 100:
                    // Success: currentInterval follows whichever config was just saved, so a later
                    // failure can roll back to it.
                    if (activity.alertType == AlertType.typeMotion) {
                        if (AppState.alarmConfigs.motionConfig != null) {
                            activity.currentInterval = AppState.alarmConfigs.motionConfig.triggerInterval;
                        } else if (AppState.alarmConfigs.motionConfig1 != null) {
                            activity.currentInterval = AppState.alarmConfigs.motionConfig1.triggerInterval;
                        }
                    } else if (activity.alertType == AlertType.typeIo) {
                        if (AppState.alarmConfigs.ioAlarmConfig != null) {
                            activity.currentInterval = AppState.alarmConfigs.ioAlarmConfig.triggerInterval;
                        }
                    }
                    ToastUtil.showToastResId(activity, R.string.s_set_all_read_suss);
                    break;
                case 101:
                    // ready is cleared before the radio group is reset. If selectInterval changes
                    // the checked button, TriggerIntervalChangeListener then skips saving and only
                    // sets ready back to true.
                    activity.ready = false;
                    if (activity.alertType == AlertType.typeMotion) {
                        if (AppState.alarmConfigs.motionConfig != null) {
                            AppState.alarmConfigs.motionConfig.triggerInterval = activity.currentInterval;
                        } else if (AppState.alarmConfigs.motionConfig1 != null) {
                            AppState.alarmConfigs.motionConfig1.triggerInterval = activity.currentInterval;
                        }
                    } else if (activity.alertType == AlertType.typeIo) {
                        if (AppState.alarmConfigs.ioAlarmConfig != null) {
                            AppState.alarmConfigs.ioAlarmConfig.triggerInterval = activity.currentInterval;
                        }
                    }
                    activity.selectInterval(activity.currentInterval);
                    ToastUtil.showToastResId(activity, R.string.s_set_all_read_fail);
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
