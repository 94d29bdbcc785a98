/*
 * Hardware decoding path for a VideoSurfaceView: it sets up an H.264 MediaCodec decoder that
 * renders to the given Surface. Then, while the view is running, it pulls raw frames from the SDK
 * into free input buffers and releases at most one decoded output buffer each pass. Each frame
 * received updates the view's last frame time, flow counter and frameInfo, and calls
 * onFrameReceived. If setup or any decoding step throws, the codec is stopped and released, and a
 * FrameRenderThread is started with a fresh FrameData so that software rendering takes over.
 */
package com.welrolio.myipcviewerprodex.extend;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.FrameData;
import com.welrolio.myipcviewerprodex.common.LogUtil;

import java.nio.ByteBuffer;
import java.util.Date;

/**
 * 解码的线程
 */
class VideoDecodeThread extends Thread {
	private Surface surface;
	private MediaCodec decoder;

	final VideoSurfaceView surfaceView;

	public VideoDecodeThread(VideoSurfaceView videoSurfaceView, Surface surface) {
		this.surfaceView = videoSurfaceView;
		this.surface = surface;
	}

	@Override
	public void run() {
		MediaFormat mediaFormat = MediaFormat.createVideoFormat("video/avc", 1920, 1080); //创建一个MediaFormat
	    // A missing codec info is only logged; the setup below is what decides whether decoding
	    // falls back.
	    if (surfaceView.findCodecInfo("video/avc") == null) { //查找解码器
	    	Log.e("TTTTTT", "codecInfo is null.");
	    }

		try {
			//创建解码器实例
			decoder = MediaCodec.createDecoderByType("video/avc");

			//配置MediaFormat等属性
			decoder.configure(mediaFormat, surface, null, 0);
			decoder.start();
		} catch (Throwable t) {
			// The source position of the top stack frame is logged as the error code to show where
			// setup failed.
			int errCode = 0;
			String exception = "";
			if (t != null) {
				StackTraceElement[] trackerArray = t.getStackTrace();
				if (trackerArray != null && trackerArray[0] != null) {
					errCode = trackerArray[0].getLineNumber();
				}
				exception = t.getMessage();
			}
			LogUtil.logError("VideoSurfaceView", "硬解码初始化或配置时异常，改为软解码，行号 = " + errCode + "，Exception = " + exception);

			//异常处理（改成软解码）
			if (decoder != null) {
				// stop throws IllegalStateException when the codec never started; that exception
				// is ignored so release still runs.
				try {
					decoder.stop();
				} catch (IllegalStateException e) {
					// not started
				}
				decoder.release();
			}
			// Returning here ends this thread, and the software renderer takes over with its own
			// FrameData.
			surfaceView.frameData = new FrameData();
			surfaceView.renderThread = new FrameRenderThread(surfaceView);
			surfaceView.renderThread.start();
			return;
		}

		//输入缓冲区
		ByteBuffer[] inputBuffers = decoder.getInputBuffers();

		//得到帧数据
	    byte[] data = null;
	    Integer frameLen = new Integer(0);
	    Integer frameInfo = new Integer(0);
	    ByteBuffer inputBuffer = null;
	    //播放异常时改为软解码
	    boolean fallback = false;

		//MediaCodec解码的关键代码
		while (surfaceView.running) {
			try {
				//获得输入缓冲区的索引
				int inIndex = decoder.dequeueInputBuffer(0);
			    if (inIndex >= 0) {
					// A new 2 MB array is allocated each time an input buffer is free.
					data = new byte[1024 * 1024 * 2];
					frameLen = new Integer(0);
					frameInfo = new Integer(0);
		    		FosSdkJNI.GetRawData2(surfaceView.playHandle, data, data.length, frameLen, frameInfo);

		    		// When no data comes, the buffer is still queued with length 0 after a 15 ms
		    		// pause, so the index goes back to the codec.
		    		if (frameLen.intValue() > 0) {
			    		surfaceView.lastFrameTime = new Date().getTime();
			    		surfaceView.currFlowValue += frameLen.intValue();
			    		surfaceView.onFrameReceived();
						surfaceView.frameInfo = frameInfo;

						//填充数据
						inputBuffer = inputBuffers[inIndex];
			            inputBuffer.clear();
			            inputBuffer.put(data, 0, frameLen.intValue());
					} else {
			    		SystemClock.sleep(15);
					}

			        //将输入入队
					decoder.queueInputBuffer(inIndex, 0, frameLen.intValue(), 0, 0);
			    }

			    //获得输出缓冲区的索引
				MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
		        int outIndex = decoder.dequeueOutputBuffer(bufferInfo, 0);
		        // The break means at most one output buffer is released each pass, and true
		        // renders it to the configured surface.
		        while (outIndex >= 0) {
		            //释放输出
		            decoder.releaseOutputBuffer(outIndex, true);
		            break;
		        }
		    } catch (Throwable t) {
		    	int errCode = 0;
		    	String exception = "";
		    	if (t != null) {
					StackTraceElement[] trackerArray = t.getStackTrace();
					if (trackerArray != null && trackerArray[0] != null) {
						errCode = trackerArray[0].getLineNumber();
					}
		    		exception = t.getMessage();
		    	}
		    	LogUtil.logError("VideoSurfaceView", "硬解码数据播放异常，改为软解码，行号 = " + errCode + "，Exception = " + exception);
		    	// A failure while decoding leaves the loop and sets fallback, so the software
		    	// renderer starts only after the codec is released.
		    	fallback = true;
		    	break;
		    }
		}

		//播放完后，停止播放器
		try {
			// This runs both when running is cleared and after a failure; errors during release
			// are only logged.
			decoder.stop();
			decoder.release();
		} catch (Throwable t) {
			LogUtil.logError("VideoSurfaceView", "解码器释放时异常，Exception == " + (t != null ? t.getMessage() : ""));
		}

		if (fallback) {
			//异常处理（改成软解码）
			surfaceView.frameData = new FrameData();
			surfaceView.renderThread = new FrameRenderThread(surfaceView);
			surfaceView.renderThread.start();
		}
	}
}
