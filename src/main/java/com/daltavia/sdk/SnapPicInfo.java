/*
 * One snapshot: its name, a byte count and the picture bytes.
 */
package com.daltavia.sdk;

public class SnapPicInfo {
	public String picName;
	public  int dataLen;
	public byte []picdata;
}
