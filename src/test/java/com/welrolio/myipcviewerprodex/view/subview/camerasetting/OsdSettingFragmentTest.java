package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ToggleButton;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.OSDSetting;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OsdSettingFragmentTest
{
	@Test
	public void showsTheCamerasOsdAndTurnsTheTimeStampOff() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = openOsd(camera);
		ToggleButton time = activity.findViewById(R.id.tb_time);
		assertTrue(((ToggleButton) activity.findViewById(R.id.tb_device_name)).isChecked());
		assertFalse(activity.findViewById(R.id.rl_tempe_humi).isShown());

		time.performClick();

		assertTrue(TestUtil.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
		OSDSetting osd = new OSDSetting();
		FosSdkJNI.GetOSDSetting(camera.getHandle(), 1500, osd);
		assertEquals(0, osd.isEnableTimeStamp);
		assertEquals(1, osd.isEnableDevName);
		assertFalse(time.isChecked());
	}

	// a camera with temperature and humidity sensors shows their row too
	@Test
	public void theTemperatureRowFollowsTheSensors() throws Exception
	{
		MyCameraDetailFragmentActivity activity = openOsd(TestUtil.addNursery());

		assertTrue(activity.findViewById(R.id.rl_tempe_humi).isShown());
		assertTrue(((ToggleButton) activity.findViewById(R.id.tb_tempe_humi)).isChecked());
	}

	// the OSD page of the camera's settings, once its values have arrived
	private static MyCameraDetailFragmentActivity openOsd(CameraInfo camera) throws Exception
	{
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);
		activity.findViewById(R.id.item_osd).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.tb_time) != null
				&& ((ToggleButton) activity.findViewById(R.id.tb_time)).isChecked()));
		return activity;
	}
}
