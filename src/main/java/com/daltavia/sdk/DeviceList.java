package com.daltavia.sdk;

//device list
public class DeviceList{
	/**
	 * There is no count field; use devName.length after a null check.
	 */
	public String[] devName;
}
