package com.daltavia.sdk;

public class MotionDetectConfig {
	 public int isEnable;
	 public int isPirAlarmEnable;
	 public int isMovAlarmEnable;
	 public int sensitivity; //0:Très bas 1:Basse 2:Normal 3:Haute 4:Très haute
	 public int triggerInterval;
	 /**
	  * 6*7 gives 42 entries; areas holds 3*3 = 9 cells.
	  */
	 public long[]schedules;//6*7
     public int[]areas; //3*3
     public int linkage;
     public int snapInterval;
}
