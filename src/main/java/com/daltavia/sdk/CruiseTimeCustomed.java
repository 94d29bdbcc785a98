package com.daltavia.sdk;

//cruise time customed
public class CruiseTimeCustomed{
	/**
	 * Both fields default to 0 when the object is not filled in.
	 */
	public int customed;
	public int time;
}
