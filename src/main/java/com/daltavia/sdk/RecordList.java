/*
 * One page of records: totalCnt counts all of them, curCnt those held in recordInfo.
 */
package com.daltavia.sdk;

public class RecordList {
	public int totalCnt; /* 总记录数 */
	public int curCnt;  /* 本次列表中记录项数 */
	public String[] recordInfo;  /* 每项320或384个字节 */
}
