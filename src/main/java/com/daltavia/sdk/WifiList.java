/*
 * totalCnt counts all access points; curCnt counts those held in ap.
 */
package com.daltavia.sdk;

public class WifiList {

	public int totalCnt; /* 总ap数 */
	public int curCnt;  /* 当前list中ap数 */
	public String[] ap; //128*32
}
