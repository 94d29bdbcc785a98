package com.daltavia.sdk;

//audio alarm setting
public class AudioAlarmSetting{
	public int isEnableAudioAlarm;
	public int audioAlarmSensitivity;
	public int snapInterval;
	public int triggerInterval;
	public int linkage; //= {record, email, log, p-out, snap, ftp};
	/**
	 * The schedule array length is not fixed by this class; check it before indexing.
	 */
	public long[] schedule;
}
