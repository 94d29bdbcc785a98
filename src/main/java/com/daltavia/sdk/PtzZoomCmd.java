/*
 * Zoom commands: 0 zooms in, 1 zooms out, 2 stops.
 */
package com.daltavia.sdk;

public class PtzZoomCmd {
	public static final int FOSPTZ_ZOOMIN = 	0;
	public static final int FOSPTZ_ZOOMOUT = 	1;
	public static final int FOSPTZ_ZOOMSTOP = 	2;

}
