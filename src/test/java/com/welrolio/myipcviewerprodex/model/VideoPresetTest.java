package com.welrolio.myipcviewerprodex.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// The HD/SD quality slider: a level maps into each preset's range, and a camera's value maps back onto the slider
public class VideoPresetTest
{
	@Test
	public void levelMapsIntoTheResolutionsPartOfTheSlider()
	{
		assertEquals(512, VideoPreset.UHD_COM_720P.getBitRate(26));
		assertEquals(2048, VideoPreset.UHD_COM_720P.getBitRate(75));
		assertEquals(20, VideoPreset.UHD_720P_FPS.getFrameRate(90));
		assertEquals(100, VideoPreset.HD_COM_360P.getBitRate(0));
		assertEquals(384, VideoPreset.HD_COM_720P.getBitRate(50));
	}

	@Test
	public void valueMapsBackOntoTheSlider()
	{
		assertEquals(75, VideoPreset.UHD_COM_720P.toProgress(2048));
		assertEquals(50, VideoPreset.HD_COM_720P.toProgress(384));
		assertEquals(100, VideoPreset.UHD_1080P_FPS.toProgress(13));
		assertEquals(76, VideoPreset.UHD_1080P_FPS.toProgress(8));
		int level = VideoPreset.HD_COM_720P.toProgress(VideoPreset.HD_COM_720P.getBitRate(80));
		assertEquals(80, level, 1);
	}
}
