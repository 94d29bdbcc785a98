package com.daltavia.sdk;

//cloud server infos
public class CloudServerInfo{
	/**
	 * Both fields default to 0 when the object is not filled in.
	 */
	public int isEnable;
	public int cloudServer;
}
