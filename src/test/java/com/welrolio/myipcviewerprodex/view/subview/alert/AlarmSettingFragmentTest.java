package com.welrolio.myipcviewerprodex.view.subview.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlarmSettingFragmentTest
{
	@Test
	public void listShowsTheRowsTheCameraSupports() throws Exception
	{
		MyCameraDetailFragmentActivity livingRoom = AlertTestUtil.openAlarmSettings(TestUtil.addLivingRoom());
		assertEquals("Motion detection", AlertTestUtil.text(livingRoom, R.id.item_motion_detection));
		assertTrue(livingRoom.findViewById(R.id.item_noise_detection).isShown());
		assertTrue(livingRoom.findViewById(R.id.item_io_detection).isShown());
		assertFalse(livingRoom.findViewById(R.id.item_temperature_detection).isShown());
		assertFalse(livingRoom.findViewById(R.id.item_humidity_detection).isShown());

		MyCameraDetailFragmentActivity nursery = AlertTestUtil.openAlarmSettings(TestUtil.addNursery());
		assertTrue(nursery.findViewById(R.id.item_temperature_detection).isShown());
		assertTrue(nursery.findViewById(R.id.item_humidity_detection).isShown());
		assertFalse(nursery.findViewById(R.id.item_io_detection).isShown());
	}
}
