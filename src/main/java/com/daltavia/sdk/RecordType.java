/*
 * AVI, MP4, TS and PS codes 0 to 3, matching the 1 to 3 numbering noted in SearchRecordPara.
 */
package com.daltavia.sdk;

public class RecordType {
	
	public static final int FOSRDTYPE_AVI = 0;
	public static final int FOSCNTYPE_MP4 = 1;
	public static final int FOSCNTYPE_TS = 2;
	public static final int FOSCNTYPE_PS = 3;//目前仅流录制时使用该值
}
