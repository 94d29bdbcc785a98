/*
 * Enable switch and linkage value for the one-key alarm.
 */
package com.daltavia.sdk;

public class OneKeyAlarmConfig {
	 public int isEnable;
     public int alarmLinkage;
}
