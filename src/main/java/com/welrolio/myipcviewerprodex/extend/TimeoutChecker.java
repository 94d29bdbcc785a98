/*
 * Watchdog posted on the view's handler: every 3 seconds it sends message 1125 to the main handler
 * if frames have arrived before but none in the last 15 seconds, and then it reschedules the
 * view's checkTask.
 */
package com.welrolio.myipcviewerprodex.extend;

import com.welrolio.myipcviewerprodex.AppState;

import java.util.Date;

class TimeoutChecker implements Runnable {
	final VideoSurfaceView surfaceView;

	TimeoutChecker(VideoSurfaceView videoSurfaceView) {
		this.surfaceView = videoSurfaceView;
	}

	@Override
	public void run() {
		// A lastFrameTime of 0 means no frame has arrived yet, so no timeout is reported.
		if (surfaceView.lastFrameTime != 0) {
			if (new Date().getTime() - surfaceView.lastFrameTime >= 15000L) { 
				//超时
				AppState.mainHandler.sendEmptyMessage(1125);
			}
		}
		surfaceView.handler.postDelayed(surfaceView.checkTask, 3000L);
	}
}
