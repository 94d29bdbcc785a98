/*
 * Pairs a device identifier with a name string in two public fields.
 */
package com.welrolio.myipcviewerprodex.model;

public class CameraNameInfo 
{
	public String deviceId;	//账号
	public String name;	//密码
	public CameraNameInfo()
	{

	}
}
