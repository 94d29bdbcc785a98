/*
 * Int switches for on-screen display elements plus a dispPos layout code.
 */
package com.daltavia.sdk;

public class OSDSetting {
	 public int isEnableTimeStamp;
	 public int isEnableOSDMask;
	 public int dispPos;  //1:全显示, /2:时间戳在上/3:时间戳在下
	 public int isEnableTempAndHumid;
	 public int isEnableDevName;
	 
	 
	 
}
