package com.daltavia.sdk;

/**
 * Mirrors the fields of WifiConfig, minus isConnected and connectedAP, and adds netType. An
 * isEnable of 2 means repeater, not just on.
 */
public class WifiSetting {
	public int isEnable;//0.关 1.开 2.wifi无线中继
	public int isUseWifi;
	public String ssid;//32
	//-0:不进行认 ??? 证 1:WEP 4:WPA-PERSONAL 8:WPA2-PERSONAL
	public int authMode;
	//-当authmode为WEP时，0:TKIP 1:AES if authmode is WPA-PERSONAL or WPA2-
	//PERSONAL 0:既使用WEP也使用WPA3:NONE
	public int encryptType;
	
	/** 0-16进制 1：ASCII**/
	public int keyFormat;

	
	public int netType;
	//WEP密钥选择
	public int defaultKey;
	
	//指定密钥的长度和内容(*代表密钥中的相应位置是合法的字符，对应的密钥
	//编号为合法的密钥)
	public String key1;	//WEP密钥 1 16进制13字节
	public  int key1Len;	 //值为0代表该WEP key不可用
	
	public String key2;	//WEP密钥 2 16进制13字节
	public  int key2Len;	//值为0代表该WEP key不可用

	public String key3;	//WEP密钥 3 16进制13字节
	public  int key3Len;	//值为0代表该WEP key不可用
	
	public String key4;	//WEP密钥 4 16进制13字节
	public  int key4Len;	//值为0代表该WEP key不可用
	public String psk;	//密钥请提供SSID匹配的密码
}
