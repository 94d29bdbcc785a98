/*
 * Device clock settings: date and time parts, display formats, time source, NTP server and
 * daylight saving fields.
 */
package com.daltavia.sdk;

//device system time
public class DevSystemTime{
	public int timeZone;
	public int year;
	public int mon;
	public int day;
	public int hour;
	public int minute;
	public int sec;
	public int timeFormat;
	public int dateFormat;
	public int timeSource;
	public String ntpServer;
	public int isDst;
	public int dst;	//夏时令 夏时制调整时间
}
