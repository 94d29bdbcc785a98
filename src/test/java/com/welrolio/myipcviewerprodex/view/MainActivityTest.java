package com.welrolio.myipcviewerprodex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void startShowsTheCamerasInTheDatabase() throws Exception
	{
		TestUtil.addLivingRoom();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertTrue(TestUtil.waitFor(() -> TestUtil.texts(activity.getWindow().getDecorView()).contains("Living Room")));
		assertEquals(1, AppState.cameraList.size());
	}
}
