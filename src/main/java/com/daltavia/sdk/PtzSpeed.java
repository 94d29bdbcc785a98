/*
 * Five speed levels ordered slowest to fastest, so a larger code means faster movement.
 */
package com.daltavia.sdk;

public class PtzSpeed {
	public static final int FOSPTZ_VERY_SLOW = 	0;
	public static final int FOSPTZ_SLOW = 1;
	public static final int FOSPTZ_NORMAL_SPEED = 	2;
	public static final int FOSPTZ_FAST = 	3;
	public static final int FOSPTZ_VERY_FAST = 	4;
}
