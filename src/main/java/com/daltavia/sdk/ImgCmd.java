/*
 * Int codes 0 to 4 select one image property; code 5 follows them as a separate entry.
 */
package com.daltavia.sdk;

public class ImgCmd {
	public static final int FOSIMAGE_HUE = 0;
	public static final int FOSIMAGE_SATURATION = 1;
	public static final int FOSIMAGE_CONTRAST = 2;
	public static final int FOSIMAGE_SHARPNESS = 3;
	public static final int FOSIMAGE_BRIGHTNESS = 4;

	public static final int FOSIMAGE_DEFALUT = 5;
}
