package com.daltavia.sdk;

/**
 * All fields are raw ints; only the codes listed beside each one are documented.
 */
public class PushOperateInfo {
	
	public int channel_id;			//频道号：0：表示第一路视频 2：表示第二路视频
	public int cmd_oper;				//0:sub 1:cancel 2:init app onlie 
	public int device_type;			//设备类型: 0：IPC
	public int user_id;				//用户ID: android手机推送该参数填0即可
}
