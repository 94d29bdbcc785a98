/*
 * Stream format codes written in hex: 0 is H.264, 1 is MJPEG.
 */
package com.daltavia.sdk;

public class StreamFmt {
	public static final int STREAMFORMAT_H264 = 0x0000; 
	public static final int STREAMFORMAT_MJPEG = 0x0001;
}
