/*
 * Describes a music list by name, track count and starting number.
 */
package com.daltavia.sdk;

public class MusicInfo {

	public int musicNum;			//0 - 40（0代表不纯在音乐，最多存在40首）
	public int startNo;
	public String musicListName;
}
