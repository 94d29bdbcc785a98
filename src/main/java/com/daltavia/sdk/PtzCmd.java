/*
 * Pan-tilt movement commands: codes 0 to 3 are the four single directions, 4 to 7 the diagonals,
 * then 8 is FOSPTZ_CENTER and 9 stops motion.
 */
package com.daltavia.sdk;

public class PtzCmd {
	public static final int FOSPTZ_UP = 	  	0;
	public static final int FOSPTZ_DOWN = 	  	1;
	public static final int FOSPTZ_LEFT = 	  	2;
	public static final int FOSPTZ_RIGHT =  	3;
	public static final int FOSPTZ_LEFT_UP =  	4;
	public static final int FOSPTZ_LEFT_DOWN =	5;
	public static final int FOSPTZ_RIGHT_UP = 	6;
	public static final int FOSPTZ_RIGHT_DOWN = 7;
	public static final int FOSPTZ_CENTER =     8;
	public static final int FOSPTZ_STOP =       9;

}
