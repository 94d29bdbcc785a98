/*
 * Holds five int picture adjustment levels for the image.
 */
package com.daltavia.sdk;

//image param
public class FosImge{
	public int brightness;
	public int contrast;
	public int hue;
	public int saturation;
	public int sharpness;
}
