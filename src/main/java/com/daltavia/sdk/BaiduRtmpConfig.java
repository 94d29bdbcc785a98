/*
 * Public fields for RTMP streaming: four int settings plus six string identifiers and tokens.
 */
package com.daltavia.sdk;

//baidu rtmp
public class BaiduRtmpConfig{
	public int isEnable;
	public int iProperty;
	public int isEnableAudio;
	public int isMainStream;
	public String szDevId;
	public String szStreamId;
	public String szAccessToken;
	public String szRefreshToken;
	public String szGuid;
	public String szPublishToken;
}
