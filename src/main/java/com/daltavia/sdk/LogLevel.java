/*
 * Log level codes; LEVEL_ALL is 7, the highest, while the other named levels descend 6, 5, 4.
 */
package com.daltavia.sdk;

public class LogLevel {
	public static final int LEVEL_NONE =  0;
	public static final int LEVEL_ALL =  7;
	public static final int LEVEL_ERROR =  6;
	public static final int LEVEL_WARNING =  5;
	public static final int LEVEL_INFO =  4;
}
