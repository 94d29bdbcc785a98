package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import static org.junit.Assert.assertTrue;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoQualityFragmentTest
{
	// the page has its title and an OK button; back leads to the camera settings again
	@Test
	public void opensAndGoesBack() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);

		activity.findViewById(R.id.item_video_quality).performClick();

		assertTrue(TestUtil.waitFor(() -> TestUtil.texts(activity.getWindow().getDecorView())
				.contains(activity.getString(R.string.video_quality)) && activity.findViewById(R.id.btn_navigate_rightok).isShown()));
		activity.findViewById(R.id.btn_navigate_left).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.item_video_quality) != null));
	}
}
