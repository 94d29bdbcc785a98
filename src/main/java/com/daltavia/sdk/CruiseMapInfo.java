package com.daltavia.sdk;

//cruise route info
public class CruiseMapInfo{
	public String cruiseMapName;
	public int getResutl;
	/**
	 * No count field sits beside pointName, so use its length and check null.
	 */
	public String[] pointName;
}
