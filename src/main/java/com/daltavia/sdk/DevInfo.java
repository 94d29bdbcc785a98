/*
 * Device identity strings, plus a time zone and a date and time split into six int fields.
 */
package com.daltavia.sdk;

//device info
public class DevInfo{
	public String devName;
	public String productName;
	public String firmwareVer;
	public String hardwareVer;
	public int timeZone;
	public int year;
	public int mon;
	public int day;
	public int hour;
	public int min;
	public int sec;
	public String serialNo;
	public String mac;
}
