package com.welrolio.myipcviewerprodex.model;

public class CameraNameInfo 
{
	public String userName;	//账号
	public String password;	//密码
	public CameraNameInfo()
	{

	}
}
