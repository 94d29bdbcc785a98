/*
 * Two int codes, 0 and 1, naming cruise control by time or by loop count.
 */
package com.daltavia.sdk;

//巡航控制方式定义
public class CruiseCtrlMode{
	public final static int CRUISECTRLMODE_TIME = 0;
	public final static int CRUISECTRLMODE_LOOPCOUNT = 1;
}
