/*
 * Scheduled recording settings with an audio switch, recording level and space-full mode.
 */
package com.daltavia.sdk;

public class ScheduleRecordConfig {
	
	public int isEnable;
    public int isEnableAudio;
    public int recordLevel;   //0:底/ 1:中 / 2:高
    public long[] schedules;  //168
    public int spaceFullMode;
}
