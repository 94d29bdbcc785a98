/*
 * Three int settings for push notifications: enable, server and status message.
 */
package com.daltavia.sdk;

public class PushConfig {
	
	public int isEnable;
	public int pushServer;
	public int statusMsg;	
	
}
