package com.daltavia.sdk;

//cloud config
public class CloudConfig{
	/**
	 * A fresh object has isEnable 0 and all four String fields null.
	 */
	public int isEnable;
	public String authAddr;	//cloud site
	public String authorizationCode;	//auth code
	public String accessToken;	//accesskey
	public String statusMsg;	//status msg, eg:get the accesskey
	public int cloudServer;	//cloud server
	public int quota;
	public int userd;
}
