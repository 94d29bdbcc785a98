/*
 * Three int codes, 0 to 2, classifying a camera's video type.
 */
package com.daltavia.sdk;

public class IPCType {
	
	public static final int FOSIPC_H264 = 0;
	public static final int FOSIPC_MJ = 	1;
	public static final int FOSIPC_UNKNOW = 2;
}
