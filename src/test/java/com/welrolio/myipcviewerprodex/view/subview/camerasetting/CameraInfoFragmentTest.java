package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import static org.junit.Assert.assertTrue;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CameraInfoFragmentTest
{
	@Test
	public void showsTheModelAndTheMac() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);

		activity.findViewById(R.id.item_device_info).performClick();

		assertTrue(TestUtil.waitFor(() -> TestUtil.texts(activity.getWindow().getDecorView())
				.containsAll(Arrays.asList(activity.getString(R.string.device_info), "FI9826P", "00626E000001"))));
	}
}
