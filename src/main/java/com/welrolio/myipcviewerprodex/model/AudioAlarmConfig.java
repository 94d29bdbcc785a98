/*
 * Holds audio-alarm settings as public int fields, plus a seven-slot long schedule array that the
 * constructor allocates.
 */
package com.welrolio.myipcviewerprodex.model;

public class AudioAlarmConfig
{
	public int isEnable;
	public int linkage;
	public int sensitivity;
	public int snapInterval;
	public int triggerInterval;
	public long[] schedules;
	
	public AudioAlarmConfig()
	{
		schedules = new long[7];
	}
}
