/*
 * usrCnt counts sessions, with usrName[i] and sessionIP[i] describing session i.
 */
package com.daltavia.sdk;

public class SessionList {
	
	public int usrCnt;
	public String[] usrName;  /* 每项32个字节 */
	public String[] sessionIP;  /* 每项32个字节 */
}
