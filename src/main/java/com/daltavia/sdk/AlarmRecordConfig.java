/*
 * Plain holder for alarm-triggered recording settings, kept as int fields.
 */
package com.daltavia.sdk;

//alarm record config
public class AlarmRecordConfig{
	public int isEnablePreRecord;
	public int preRecordSecs;
	public int alarmRecordSecs;
}
