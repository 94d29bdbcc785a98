package com.welrolio.myipcviewerprodex.extend;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.common.LogUtil;

public class TalkRecorder extends Thread
{
	private AudioRecord audioRecord;				// 麦克风采集
	public volatile boolean running = true;
	private volatile boolean sending = false;				// 是否把采集的声音发给摄像头
	final int sampleRate = 8000;					// 采样率
	final int frameSize = 960;						// 帧大小
	private int handle = 0;
	
	public TalkRecorder(int handle)
	{
		this.handle = handle;
	}
	
	// 打开麦克风
	public void prepare()
	{
		int buffersize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		
		if (buffersize == AudioRecord.ERROR || buffersize == AudioRecord.ERROR_BAD_VALUE || buffersize < frameSize)	buffersize = frameSize;
		try{
			audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, buffersize);
			audioRecord.startRecording();
		}catch(Exception e){
			LogUtil.logError("TalkRecorder", e.getMessage());
			release();
		}
	}
	
	// 开始发送对讲数据
	public void startSending()
	{
		sending = true;
	}
	
	// 停止发送对讲数据
	public void stopSending()
	{
		sending = false;
	}
	
	// 关闭麦克风
	public synchronized void release()
	{
		try{
			if (audioRecord != null){
				if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED)	audioRecord.stop();
				audioRecord.release();
				audioRecord = null;
			}
		}catch(Exception e){
			LogUtil.logError("TalkRecorder", e.getMessage());
		}
	}
	
	@Override
	public void run()
	{
		byte[] buffer = new byte[frameSize];
		while(running && audioRecord != null){
			try{
				int len = audioRecord.read(buffer, 0, frameSize);
				if (sending && len > 0){
					FosSdkJNI.SendTalkData(handle, buffer, len);
				}
			}catch(Exception e){e.printStackTrace();}
		}
		release();
		
		super.run();
	}
}
