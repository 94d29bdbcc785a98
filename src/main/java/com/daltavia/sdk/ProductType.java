/*
 * Product codes 0 and 1, matching StreamFmt's numbering for H264 and MJPEG.
 */
package com.daltavia.sdk;

public class ProductType {
	public static final int PRODUCTTYPE_H264 = 0;
	public static final int PRODUCTTYPE_MJPEG = 1;
}
