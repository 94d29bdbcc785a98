/*
 * Temperature alarm settings: enable switch, 168-entry schedule, intervals, linkage value, and
 * upper and lower limits.
 */
package com.daltavia.sdk;

public class TempAlarmConfig {
	 public int isEnable;
	 public long[]schedule;//168
     public int snapInterval;
     public int triggerInterval;
     public int linkage;
     public int topLimit;
     public int lowerLimit;
     
     
     
     
}
