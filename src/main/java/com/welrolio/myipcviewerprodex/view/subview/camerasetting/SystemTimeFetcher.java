/*
 * Worker task that reads the current camera's clock through the SDK and sends it to the time
 * fragment's handler.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Message;

import com.daltavia.sdk.DevSystemTime;
import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;

class SystemTimeFetcher implements Runnable {

	final TimeSettingFragment owner;

	SystemTimeFetcher(TimeSettingFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void run() {
		DevSystemTime devSystemTime = new DevSystemTime();
		int state = FosSdkJNI.GetSystemTime(
				AppState.currentCamera.getHandle(), 1500,
				devSystemTime);
		Message message = Message.obtain();
		// what carries the raw SDK result, arg1 the fixed 130 and obj the filled DevSystemTime;
		// sendMessage may be called from this pool thread, and the handler receives the message on
		// its own looper thread.
		message.what = state;
		LogUtil.logDebug(
				"TimeSetting",
				(new StringBuilder("TimeSetting  获取时间result state-->"))
						.append(state).append(
								"  currentCamera.getHandlerNO()-->").append(
								AppState.currentCamera.getHandle())
						.toString());
		message.arg1 = 130;
		message.obj = devSystemTime;
		owner.handler.sendMessage(message);
	}
}
