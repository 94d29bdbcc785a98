package com.daltavia.sdk;

//cruise route list
public class CruiseMapList{
	/**
	 * Nothing here keeps cruiseMapCnt equal to cruiseMapName.length; check both before indexing.
	 */
	public int cruiseMapCnt;
	public String[] cruiseMapName;
}
