package com.welrolio.myipcviewerprodex.device;

import static org.junit.Assert.assertEquals;

import com.daltavia.sdk.ProductAllInfo;

import org.junit.Test;

// the features of a camera whose firmware gives no product info, by its model name
public class ProductModelsTest
{
	@Test
	public void aZoomCameraOnWifiHasBoth()
	{
		ProductAllInfo info = ProductModels.getProductInfo("FI9828P V2");

		assertEquals(1, info.zoomFlag);
		assertEquals(1, info.wifiType);
		assertEquals(1, info.ptFlag);
	}
}
