/*
 * Software rendering loop for a VideoSurfaceView: while the view's running flag is set, it asks
 * the SDK for a decoded frame in the view's shared FrameData, copies the pixels into a bitmap that
 * matches the frame size, and draws it at the view's centre rectangle, or fills black when nothing
 * can be shown. It reads and writes many of the view's fields (frameData, frameBuffer,
 * frameBitmap, canvas, the flow counter and the last frame time). VideoDecodeThread starts it when
 * hardware decoding fails, and the loop ends when the surface stops being valid.
 */
package com.welrolio.myipcviewerprodex.extend;

import android.graphics.Color;
import android.os.SystemClock;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.FrameData;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;

import java.nio.ByteBuffer;
import java.util.Date;

/**
 * 绘制的线程
 */
class FrameRenderThread extends Thread {
	final VideoSurfaceView surfaceView;

	FrameRenderThread(VideoSurfaceView videoSurfaceView) {
		this.surfaceView = videoSurfaceView;
	}

	@Override
	public void run() {
		// The loop ends either when running is cleared or when the surface becomes invalid; an
		// invalid surface ends the thread instead of waiting for it to come back.
		while (surfaceView.running) {
			if (!surfaceView.surfaceHolder.getSurface().isValid()) {
				LogUtil.logError("VideoSurfaceView", "surface不可用");
				break;
			}

			try {
				Integer frameInfo = null;
				// The SDK is polled only when there is a play handle and a FrameData to fill.
				if (surfaceView.playHandle > 0 && surfaceView.frameData != null) {
					frameInfo = new Integer(0);
				    FosSdkJNI.GetVideoData2(surfaceView.playHandle, surfaceView.frameData, 2, frameInfo);
				}

				surfaceView.canvas = surfaceView.surfaceHolder.lockCanvas();
				if (surfaceView.frameData.data != null) {
					surfaceView.lastFrameTime = new Date().getTime();
					// currFlowValue adds up the bytes received; for example, frames of 100 and 200
					// bytes add 300.
					surfaceView.currFlowValue += surfaceView.frameData.len;

					surfaceView.frameBuffer = ByteBuffer.wrap(surfaceView.frameData.data);
					if (surfaceView.frameBuffer != null && surfaceView.frameBuffer.capacity() > 0) {
						// The bitmap is recreated only when the frame size changes, and adjustSize
						// is given the new size so the drawing position can follow it.
						if (surfaceView.frameBitmap == null || surfaceView.frameBitmap.getWidth() != surfaceView.frameData.picWidth
								|| surfaceView.frameBitmap.getHeight() != surfaceView.frameData.picHeight) {
							surfaceView.frameBitmap = surfaceView.createBitmap(surfaceView.frameData.picWidth, surfaceView.frameData.picHeight);
							surfaceView.adjustSize(surfaceView.frameBitmap.getWidth(), surfaceView.frameBitmap.getHeight());
						}
							// the first frame since the view (re)connected: as VideoSurfaceView.onFrameReceived
							if (AppState.mainHandler != null && surfaceView.needsInit) {
								surfaceView.needsInit = false;
								surfaceView.hidden = false;
								surfaceView.handler.post(surfaceView.checkTask);
								AppState.snapshotBitmap = surfaceView.frameBitmap;
								AppState.mainHandler.sendEmptyMessage(1120);
							}
					}

					surfaceView.frameInfo = frameInfo;
					// Clearing data marks the frame as used, so the next pass sleeps unless the
					// SDK fills it again.
					surfaceView.frameData.data = null;
				} else {
					// The 15 ms pause stops the loop from spinning while no frame is available.
					SystemClock.sleep(15);
				}

				// The bitmap is refilled from frameBuffer on each pass, even when no new frame
				// came, and rewind puts the buffer back at its start for the next copy.
				if (surfaceView.frameBitmap != null && !surfaceView.hidden) {
					surfaceView.frameBitmap.copyPixelsFromBuffer(surfaceView.frameBuffer);
					surfaceView.frameBuffer.rewind();
					surfaceView.canvas.drawColor(Color.BLACK);
					surfaceView.canvas.drawBitmap(surfaceView.frameBitmap, surfaceView.centerRect.left, surfaceView.centerRect.top, null);
				} else {
					surfaceView.canvas.drawColor(Color.BLACK);
				}
			} catch (Exception e) {
				if (surfaceView.frameData != null) {
					if (surfaceView.frameData.data != null) {
						surfaceView.frameData.data = null;
					}
					surfaceView.frameData = new FrameData(); // the next frame is read into a fresh one
				}
				e.printStackTrace();
			} finally {
				// The canvas locked above is posted on every path, including after an exception,
				// so the surface is unlocked for the next pass.
				if (surfaceView.canvas != null) {
					surfaceView.surfaceHolder.unlockCanvasAndPost(surfaceView.canvas);
				}
			}
		}
	}
}
