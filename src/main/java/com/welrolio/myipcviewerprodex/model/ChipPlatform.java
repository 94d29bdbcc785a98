package com.welrolio.myipcviewerprodex.model;

// 芯片类型
public enum ChipPlatform
{
	Unknow,// 未知
	Hisi, // 海思
	Amba // 安霸
}
