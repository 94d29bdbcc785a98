package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Handler;
import android.os.Message;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * 灵敏度设置结果: 移动侦测任务发送 100/101, 声音报警任务 (AudioAlarmTask) 发送 0/1
 */
class SensitivityHandler extends Handler {
	private WeakReference activityRef;

	SensitivityHandler(AlertSensitivityActivity activity) {
		this.activityRef = new WeakReference(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		AlertSensitivityActivity activity = (AlertSensitivityActivity) this.activityRef.get();
		if (activity != null) {
			switch (msg.what) {
			case 0:
			case 100:
				if (activity.alertType == AlertType.typeMotion) {
					if (AppState.alarmConfigs.motionConfig != null) {
						activity.currentSensitivity = AppState.alarmConfigs.motionConfig.sensitivity;
					} else if (AppState.alarmConfigs.motionConfig1 != null) {
						activity.currentSensitivity = AppState.alarmConfigs.motionConfig1.sensitivity[0];
					}
				} else if (activity.alertType == AlertType.typeSound) {
					if (AppState.alarmConfigs.audioAlarmConfig != null) {
						activity.currentSensitivity = AppState.alarmConfigs.audioAlarmConfig.sensitivity;
					}
				}
				ToastUtil.showToastResId(activity, R.string.s_set_all_read_suss);
				break;
			case 1:
			case 101:
				int old = activity.currentSensitivity;
				if (activity.alertType == AlertType.typeMotion) {
					if (AppState.alarmConfigs.motionConfig != null) {
						AppState.alarmConfigs.motionConfig.sensitivity = old;
					} else if (AppState.alarmConfigs.motionConfig1 != null) {
						AppState.alarmConfigs.motionConfig1.sensitivity = new int[] { old, old, old };
					}
				} else if (activity.alertType == AlertType.typeSound) {
					if (AppState.alarmConfigs.audioAlarmConfig != null) {
						AppState.alarmConfigs.audioAlarmConfig.sensitivity = old;
					}
				}
				activity.updateCheckMarks(old);
				ToastUtil.showToastResId(activity, R.string.s_set_all_read_fail);
				break;
			}
			super.handleMessage(msg);
		}
	}
}
