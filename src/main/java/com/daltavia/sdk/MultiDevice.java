/*
 * Connection details for one device: credentials, name, address, port, channel and media port.
 */
package com.daltavia.sdk;

public class MultiDevice {
	public String username;
	public String passwd;
	public String devName;
	public String ip;
	public int port;	
	public int chnnl;
	public int mediaPort;//16位
	public int productType;//1 robot ，0普通机
}
