/*
 * Holds the current list name, a count, music list names and a set result code.
 */
package com.daltavia.sdk;

//当前播放列表信息
public class CurListInfo{
	public String curListname;
	public int listCount;
	public String[] musicListNames;
	public int setResult;
}
