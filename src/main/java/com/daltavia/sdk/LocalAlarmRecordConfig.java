/*
 * An int enable switch and an int seconds count for local alarm recording.
 */
package com.daltavia.sdk;

public class LocalAlarmRecordConfig {
	public int isEnableLocalAlarmRecord;
	public int localAlarmRecordSecs;
}
