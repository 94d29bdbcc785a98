/*
 * Array form of VideoStreamParam's fields, with one array per setting.
 */
package com.daltavia.sdk;

public class VideoStreamListParam {
	public int[]resolution;
	public int[]bitRate;
	public int[]frameRate;
	public int[]GOP;
	public int[]isVBR;
	public int[]streamType;

}
