/*
 * Public-field holder pairing a snapshot picture id with a list index.
 */
package com.daltavia.sdk;

public class GetSnapFileNewMsg {
	 public long snapPicId;
     public int snapPicIdxOfArray; //搜索到的抓拍图片列表索引
     public String reserved; //预留 256
}
