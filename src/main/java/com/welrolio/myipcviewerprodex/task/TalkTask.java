/*
 * Opens or closes two-way talk on one camera on a worker thread. It logs before and after the SDK
 * call and posts the result code as msg.what, with arg1 13 for open or 14 for close.
 */
package com.welrolio.myipcviewerprodex.task;

import android.os.Handler;
import android.os.Message;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.common.LogUtil;

/**
 * 对讲处理耗时操作
 */
public class TalkTask implements Runnable {

	// 开关
	// true 打开对讲 false 关闭对讲
	private boolean open = false;
	// 摄像头信息
	private CameraInfo camera = null;
	// 主线程UI消息处理器
	private Handler handler = null;

	public TalkTask(CameraInfo camera, boolean open, Handler handler) {
		this.camera = camera;
		this.open = open;
		this.handler = handler;
	}

	@Override
	public void run() {
		// The lock is the AudioToggleTask class object. Talk changes therefore run one at a time,
		// both with each other and with any code synchronized on that same class.
		synchronized (AudioToggleTask.class) {
			int result;
			Message msg = Message.obtain();
			// 打开对讲
			if (open) {
				LogUtil.logInfo("TalkRunnable",
						camera.getName() + " OpenTalk start");
				result = FosSdkJNI.OpenTalk(camera.getHandle(), 1500);
				LogUtil.logInfo("TalkRunnable", camera.getName()
						+ " OpenTalk end , open result = " + result);
				msg.arg1 = 13;
			}
			// 停止对讲
			else {
				LogUtil.logInfo("TalkRunnable",
						camera.getName() + " CloseTalk start");
				result = FosSdkJNI.CloseTalk(camera.getHandle(), 1500);
				LogUtil.logInfo("TalkRunnable", camera.getName()
						+ " CloseTalk end , Close result = " + result);
				msg.arg1 = 14;
			}

			// 判断是否发送主线程
			if (handler != null) {
				// 切换到主线程更新
				msg.what = result;
				handler.sendMessage(msg);
			}
		}
	}
}
