package com.welrolio.myipcviewerprodex.e;

public class AudioAlarmConfig
{
	public int frameCount;
	public int lostFrameCount;
	public int keyFrameCount;
	public int byteCount;
	public int errorCount;
	public long[] histogram;
	
	public AudioAlarmConfig()
	{
		histogram = new long[7];
	}
}
