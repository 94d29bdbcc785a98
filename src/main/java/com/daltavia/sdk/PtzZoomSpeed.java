/*
 * Three zoom speeds, from 0 slowest to 2 fastest.
 */
package com.daltavia.sdk;

public class PtzZoomSpeed {
	public static final int FOSPTZZOOM_SLOW = 	0;
	public static final int FOSPTZZOOM_NORMAL = 	1;
	public static final int FOSPTZZOOM_FAST = 	2;

}
