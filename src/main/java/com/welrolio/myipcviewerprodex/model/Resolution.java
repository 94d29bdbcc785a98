package com.welrolio.myipcviewerprodex.model;

// 各分辨率在画质进度条 (0-100) 上所占的区间
public enum Resolution
{
	UHD_360P(0, 25),
	UHD_720P(26, 75),
	UHD_1080P(76, 100),
	UHD_1080P_FRAMEBIT(76, 100),
	HD_360P(0, 49),
	HD_720P(50, 100);

	private int low = 0;
	private int high = 0;

	Resolution(int low, int high)
	{
		this.low = low;
		this.high = high;
	}

	// 进度 level 换算为 min..max 中的码率
	public int calcBitrate(int min, int max, int level)
	{
		level = Math.max(low, Math.min(high, level));
		return min + (max - min) * (level - low) / (high - low);
	}

	// 进度 level 换算为 min..max 中的帧率
	public int calcFrameRate(int min, int max, int level)
	{
		return calcBitrate(min, max, level);
	}

	// 码率或帧率 value 换算回进度
	public int calcQuality(int min, int max, int value)
	{
		if (max == min)
		{
			return high;
		}
		value = Math.max(min, Math.min(max, value));
		return low + (high - low) * (value - min) / (max - min);
	}
}
