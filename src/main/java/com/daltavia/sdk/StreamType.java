/*
 * Selects the main stream (0) or the sub stream (1).
 */
package com.daltavia.sdk;

public class StreamType {
	
	public static final int FOSSTREAM_MAIN = 	0;
	public static final int FOSSTREAM_SUB = 	1;
}
