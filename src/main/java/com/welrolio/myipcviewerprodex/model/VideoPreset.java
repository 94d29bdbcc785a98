/*
 * Bundles lower and upper bounds with a Resolution for each preset. The methods pass those bounds,
 * together with a level or value from the caller, to that Resolution's calcBitrate, calcFrameRate
 * or calcQuality. The constants ending in _FPS hold bounds from 5 to 20, and the others hold
 * bounds from 100 to 2048.
 */
package com.welrolio.myipcviewerprodex.model;

public enum VideoPreset
{
	UHD_360P(100, 256, Resolution.UHD_360P),
	UHD_CN_720P(512, 1024, Resolution.UHD_720P),
	UHD_COM_720P(512, 2048, Resolution.UHD_720P),
	UHD_1080P(2048, 2048, Resolution.UHD_1080P),

	UHD_360P_FPS(8, 15, Resolution.UHD_360P),
	UHD_720P_FPS(8, 20, Resolution.UHD_720P),
	UHD_1080P_FPS(8, 13, Resolution.UHD_1080P_FRAMEBIT),

	HD_CN_360P(100, 296, Resolution.HD_360P),
	HD_CN_720P(300, 512, Resolution.HD_720P),
	HD_COM_360P(100, 512, Resolution.HD_360P),
	HD_COM_720P(384, 2048, Resolution.HD_720P),
	HD_CN_360P_FPS(8, 11, Resolution.HD_360P),
	HD_CN_720P_FPS(11, 15, Resolution.HD_720P),
	HD_COM_360P_FPS(5, 15, Resolution.HD_360P),
	HD_COM_720P_FPS(5, 20, Resolution.HD_720P);

	private int minValue = 0;
	private int maxValue = 0;
	private Resolution resolution;

	VideoPreset(int minValue, int maxValue, Resolution resolution)
	{
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.resolution = resolution;
	}

	public int getBitRate(int level)
	{
		return this.resolution.calcBitrate(this.minValue, this.maxValue, level);
	}

	public int getFrameRate(int level)
	{
		return this.resolution.calcFrameRate(this.minValue, this.maxValue, level);
	}

	public int toProgress(int value)
	{
		return this.resolution.calcQuality(this.minValue, this.maxValue, value);
	}

	@Override
	public String toString()
	{
		// Returns only the lower bound, so several constants print the same text; for example,
		// UHD_CN_720P and UHD_COM_720P both give "512".
		return String.valueOf(this.minValue);
	}
}
