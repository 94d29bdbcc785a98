/*
 * Focus commands: 0 near, 1 far, 2 stops focusing.
 */
package com.daltavia.sdk;

public class PtzFocusCmd {
	public static final int FOSPTZ_FOCUSNEAR = 	0;
	public static final int FOSPTZ_FOCUSFAR =	1;
	public static final int FOSPTZ_FOCUSSTOP =	2;

}
