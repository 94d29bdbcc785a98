/*
 * Two int codes, 0 and 1, naming connection by P2P or by IP.
 */
package com.daltavia.sdk;

//连接类型
public class ConnectType{
	public final static int FOSCNTYPE_P2P = 0;
	public final static int FOSCNTYPE_IP = 1;
}
