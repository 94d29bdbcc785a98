package com.welrolio.myipcviewerprodex.extend;

public class GlobalState {
	// 设备已添加
	public static boolean deviceAdded = false;
}
