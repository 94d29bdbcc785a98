/*
 * Distinct int codes 0 through 8 naming connection-handle states; compare a state against these
 * with ==, since they are plain int constants, not an enum.
 */
package com.daltavia.sdk;

public class HandleState {
	public static final int FOS_HANDLE_INIT = 0;
	public static final int FOS_HANDLE_CONNECTTING = 1;
	public static final int FOS_HANDLE_ONLINE = 2;
	public static final int FOS_HANDLE_OFFLINE = 3;
	public static final int FOS_HANDLE_ONLINE_LOGINERR = 4;
	public static final int FOS_HANDLE_INVALIDE = 5;
	public static final int FOS_HANDLE_LOGOUT = 6;
	public static final int FOS_HANDLE_ONLINE_USRORPWDERR = 7;
	public static final int FOS_HANDLE_ONLINE_EXCEEDMAXUSR = 8;
	
}
