package com.daltavia.sdk;

//device state
public class DevState{
	public int motionDetectAlarm;	//0是正常，1是发现移动目标，下同
	public int IOAlarm;
	public int soundAlarm;	//24
	public int record;  	//25
	public int infraLedState;//红外灯状态 28
	/**
	 * A fresh object reads 0 for ddnsState and upnpState, not the -1 unset value.
	 */
	public int ddnsState;//29 0:注册ddns失败 1:注册ddns成功 -1:未设置
	public int upnpState;//30 0:关闭upnp 1:开启upnp，SDK层已映射，获取成功 2：开启upnp,SDK层已映射，获取失败 3：开启upnp,SDK层未映射端口 -1:未设置
	public int ntpState;	//状态(自动校时时用)：0：校时服务器连接失败，或者连接成功，但返回的时间错误；1：连接成功
	public String url;			//升级服务器返回的升级地址
	public int sdState;	//32	SD卡状态
	/**
	 * Free and total space are Strings, so parse them before any arithmetic.
	 */
	public String sdFreeSpace;	//33	单位为M字节,如果sdState为0，则该字段在解析时要忽略
	public String sdTotalSpace;	//34	单位为M字节,如果sdState为0，则该字段在解析时要忽略
	public String wifiConnectedAP;//35 wifi状态信息 为"null,null"则没有连接，否则是有效值
	public int isWiiConnected;//36wii状态信息 0wii 未连接，1 wii已连接
}
