/*
 * Plain holder of dynamic DNS settings: enable flag, server code, login and host names.
 */
package com.daltavia.sdk;

//ddnsconfig
public class DDNSConfig{
	public int isEnable;
	public int ddnsServer;
	public String user;
	public String password;
	public String hostName;
	public String factoryDDNS;
}
