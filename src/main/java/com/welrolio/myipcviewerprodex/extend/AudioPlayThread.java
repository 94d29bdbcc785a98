/*
 * Pulls audio frames for one native handle from the SDK and plays them as 8 kHz mono 16-bit PCM
 * through a streaming AudioTrack. startPlayback creates the track that run uses on every pass. The
 * loop runs until the running flag is cleared, by stopPlayback or by a track that failed to start.
 * Each pass fills a fresh FrameData through GetAudioData and writes len bytes of it.
 */
package com.welrolio.myipcviewerprodex.extend;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.FrameData;
import com.welrolio.myipcviewerprodex.common.LogUtil;

public class AudioPlayThread extends Thread
{
	private AudioTrack audioTrack;					// 音频回放
	/**
	 * Volatile so the run loop sees a false written by the thread that calls stopPlayback.
	 */
	public volatile boolean running = true;
	private FrameData frame = null;
	final int sampleRate = 8000;					// 采样率
	final int frameSize = 960;						// 帧大小
	private int handle = 0;
	
	public AudioPlayThread(int handle)
	{
		this.handle = handle;
	}
	
	// 启动播放
    public void startPlayback()
    {
		int buffersize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO,	AudioFormat.ENCODING_PCM_16BIT);
		
		// Only ERROR and zero are caught here; in those cases the buffer falls back to one
		// 960-byte frame.
		if (buffersize == AudioTrack.ERROR || buffersize == 0)	buffersize = frameSize;
		audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, buffersize, AudioTrack.MODE_STREAM);
		
		// a track that cannot start is released, and the thread ends without sound
		if (audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
			audioTrack.release();
			running = false;
		}
		else audioTrack.play();
    }  
  
    // 停止播放
    public void stopPlayback()
    {
		try{
			if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED){
				audioTrack.stop();
				audioTrack.release();
				running = false;
				audioTrack = null;
			}
		}catch(Exception e){
			LogUtil.logError("AudioThread", e.getMessage());
		}
    }
    
    @Override
    public void run()
    {
    	while(running){
    		try{
				if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PAUSED){
					// A new FrameData on each pass means a pass where the SDK leaves data null
					// skips the write, instead of replaying the previous frame.
					frame = new FrameData();
					FosSdkJNI.GetAudioData(handle, frame);	
					if (audioTrack != null && frame.data != null){
						audioTrack.write(frame.data, 0, frame.len);
					}
				}
	    	}catch(Exception e){e.printStackTrace();}
    	}

    	super.run();
    }
}
