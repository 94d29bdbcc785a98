package com.daltavia.sdk;

//回调错误码定义
public class FosResult{
	/**
	 * Only 0 marks success; every other code here is a kind of failure.
	 */
	public final static int FOSCMDRET_OK = 0;//成功
	
	public final static int FOSCMDRET_FAILD = 1;//失败
	public final static int FOSUSRRET_USRNAMEORPWD_ERR = 2;	//登陆时用户名或密码错误
	public final static int FOSCMDRET_EXCEEDMAXUSR = 3;//登陆时用户数量达到上限	
	public final static int FOSCMDRET_NO_PERMITTION = 4;	//用户权限不够登陆失败，无权访问
	public final static int FOSCMDRET_UNSUPPORT = 5;	//设备不支持
	public final static int FOSCMDRET_BUFFULL = 6;	//缓冲区不够

	public final static int FOSCMDRET_ARGS_ERR = 7;	//输入参数错误，未找到指定要设置的设备
	public final static int FOSCMDRET_UNKNOW = 8;	//未知错误

	//设置命令错误码
	public final static int FOSCMDRET_NOLOGIN = 9;	//未登陆
	public final static int FOSCMDRET_NOONLINE = 10;	//设备未在线
	public final static int FOSCMDRET_ACCESSDENY = 11;	//权限不够
	public final static int FOSCMDRET_DATAPARSEERR = 12;	//数据解析错误,与设备端数据不一致
	/**
	 * Handle, timeout and API-time codes are large hex values, far above the 0 to 12 range.
	 */
	public final static int FOSCMDRET_HANDLEERR = 0x0f000000; //操作句柄错误
	public final static int FOSCMDRET_TIMEOUT = 0x0ff00000; //操作超时，没有收到响应
	/**
	 * This shares the timeout comment but has its own value, so test each code separately.
	 */
	public final static int FOSCMDRET_APITIMEERR = 0x0fd00000; //操作超时，没有收到响应
	public final static int FOSCMDRET_INTERFACE_CANCEL_BYUSR = 0x0fe00000; //finish api called by user
}
