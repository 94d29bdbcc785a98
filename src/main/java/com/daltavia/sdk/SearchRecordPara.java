/*
 * Record search filter: time range, path, start number and record type.
 */
package com.daltavia.sdk;

public class SearchRecordPara {
	public int startTime;
	public int endTime;
	public String recordPath;//160字节
	public int startNo;
	public int recordType; /* 1-MP4,2-TS,3-PS,*///RECORDTYPE_XXX
}
