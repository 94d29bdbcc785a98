/*
 * A result code, a point count, and the names of the points.
 */
package com.daltavia.sdk;

public class ResetPointList {
	public int result;
	public int pointCnt;
	public String[] pointName;
}
