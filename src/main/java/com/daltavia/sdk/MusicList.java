package com.daltavia.sdk;

public class MusicList {
	public int musicCnt;		//列表中音乐个数
	public String musicListName;
	/**
	 * The length of musicName should match musicCnt; nothing here enforces it.
	 */
	public String[]musicName ;//索引名称 最多读10个字节
}
