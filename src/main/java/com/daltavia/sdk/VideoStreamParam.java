/*
 * Encoding settings for one video stream: type, resolution code, bit rate, frame rate, GOP and VBR
 * switch.
 */
package com.daltavia.sdk;

public class VideoStreamParam {
	 public int streamType; //0:主码流 1:子码流
     public int resolution;//10:640 * 360  12:320 * 240  14:1280 * 720
     public int bitRate;
     public int frameRate;
     public int GOP;
     public int isVBR;
}
