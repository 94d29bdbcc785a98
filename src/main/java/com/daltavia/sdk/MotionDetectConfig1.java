/*
 * Motion-detection settings in which the per-region arrays sensitivity, width, height, x, y and
 * valid run in parallel, so index i of each describes one region.
 */
package com.daltavia.sdk;

public class MotionDetectConfig1 {
	 public int isEnable;
     public int isPirAlarmEnable;
     public int isMovAlarmEnable;
     public int [] sensitivity;//6
     public int [] width;//6
     public int [] height;//6
     public int [] x;//6
     public int [] y;//6
     public int [] valid;//6
     public int triggerInterval;
     public long[] schedules;//168
     public int linkage;
     public int snapInterval;

}
