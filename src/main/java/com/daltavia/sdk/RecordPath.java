/*
 * Recording storage choice with its free and total capacity as ints.
 */
package com.daltavia.sdk;

public class RecordPath {
	public int path ;  /* 0-sd,1-flash */
	public int freeCapacity;
	public int  totalCapacity;
}
