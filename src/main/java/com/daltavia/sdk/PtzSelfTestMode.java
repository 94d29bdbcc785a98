/*
 * Self-test mode codes: none, normal self-test, or FOSPTZSELFTESTMODE_GO_PREPOINT.
 */
package com.daltavia.sdk;

public class PtzSelfTestMode {
	public static final int FOSPTZSELFTESTMODE_NO_SELFTEST = 0;
	public static final int FOSPTZSELFTESTMODE_NORMAL_SELFTEST = 1;
	public static final int FOSPTZSELFTESTMODE_GO_PREPOINT = 2;	
}
