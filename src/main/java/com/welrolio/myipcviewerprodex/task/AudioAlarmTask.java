/*
 * Pushes an audio alarm configuration to a device on a worker thread and reports the outcome to
 * the UI handler. run calls applyAudioAlarm, which copies the config into an SDK setting, forces
 * two linkage bits on and makes one SDK set call. The outcome becomes message what 0 on success or
 * 1 on failure, always with arg1 77.
 */
package com.welrolio.myipcviewerprodex.task;

import android.os.Handler;
import android.os.Message;

import com.daltavia.sdk.AudioAlarmSetting;
import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.model.AudioAlarmConfig;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

/**
 * 配置声音警报耗时操作 该类操作不能在UI线程运行
 */
public class AudioAlarmTask implements Runnable {

	// 句柄
	private int handle;
	// 主线程UI消息处理器
	private Handler handler = null;
	// 声音报警配置参数
	private AudioAlarmConfig alarmConfig = null;

	public AudioAlarmTask(int handle, Handler handler,
			AudioAlarmConfig alarmConfig) {
		this.handle = handle;
		this.handler = handler;
		this.alarmConfig = alarmConfig;
	}

	@Override
	public void run() {
		// 应用配置并通知主线程结果
		if (applyAudioAlarm()) {
			sendResult(0, 77, null);
		}
		else
		{
			sendResult(1, 77, null);
		}
	}
	
	 /*
	 * 声音报警配置
	 */
	public boolean applyAudioAlarm() {

		AudioAlarmSetting setting = new AudioAlarmSetting();
		setting.isEnableAudioAlarm = alarmConfig.isEnable;
		setting.audioAlarmSensitivity = alarmConfig.sensitivity;

		int linkage = alarmConfig.linkage;
		// Bits 3 and 7 are always set before sending. Adding 8 or 128 only when the bit is clear
		// works like an OR, so linkage 1 becomes 1 + 8 + 128 = 137, while 136 stays 136.
		if (CommonUtils.getBit(linkage, 3) == 0) {
			linkage += 8;
		}
		if (CommonUtils.getBit(linkage, 7) == 0) {
			linkage += 128;
		}
		setting.linkage = linkage;
		setting.schedule = alarmConfig.schedules;
		setting.snapInterval = alarmConfig.snapInterval;
		setting.triggerInterval = alarmConfig.triggerInterval;
		int result = FosSdkJNI.SetAudioAlarmConfig(handle, 1500,
				setting);
		// Any non-zero SDK return code counts as failure, and the code itself is not passed on to
		// the UI.
		return result == 0 ? true : false;
	}
	
	// UI主线程更新
	private void sendResult(int what, int type, Object obj) {
		Message msg = Message.obtain();
		msg.what = what;
		// obj is filled only when one is given; run always passes null, so receivers see no
		// payload.
		if (obj != null) {
			msg.obj = obj;
		}
		msg.arg1 = type;
		// 发送消息给主线程更新界面
		handler.sendMessage(msg);
	}
}
