package com.daltavia.sdk;

//pre point lingering time
public class CruisePrePointLingerTime{
	public String cruiseMapName;
	/**
	 * Nothing here ties the length of time to any point count.
	 */
	public int[] time;
}
