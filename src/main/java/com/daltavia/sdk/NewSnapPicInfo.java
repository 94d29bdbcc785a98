/*
 * Carries one snapshot picture's name, declared size and raw bytes.
 */
package com.daltavia.sdk;

public class NewSnapPicInfo {
	public  String snapPicName;
	public  int snapPicSize;
	public  byte[]data;
	public  String reserved;
}
