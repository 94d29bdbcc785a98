package com.welrolio.myipcviewerprodex.e;

public class CameraNameInfo 
{
	public String userName;	//账号
	public String password;	//密码
	public CameraNameInfo()
	{

	}
}
