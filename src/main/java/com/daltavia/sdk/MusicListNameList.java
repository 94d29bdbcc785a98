/*
 * Pairs a count field with an array of music list names.
 */
package com.daltavia.sdk;

public class MusicListNameList {
	public int ListCount;
	
	public String[]musicListName;
}
