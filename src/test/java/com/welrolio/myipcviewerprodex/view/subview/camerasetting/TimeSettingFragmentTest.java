package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.daltavia.sdk.DevSystemTime;
import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.util.CommonUtils;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TimeSettingFragmentTest
{
	// the camera's clock is years behind: the page shows it, the sync sets it to the phone's
	@Test
	public void showsTheCamerasTimeAndSyncsItWithThePhone() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);
		DevSystemTime time = new DevSystemTime();
		FosSdkJNI.GetSystemTime(camera.getHandle(), 1500, time);
		time.year = 2020;
		time.mon = 1;
		time.day = 2;
		time.hour = 3;
		time.minute = 4;
		time.sec = 0;
		FosSdkJNI.SetSystemTime(camera.getHandle(), 1500, time);

		activity.findViewById(R.id.item_time_setting).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.tv_cam_time) != null
				&& ((TextView) activity.findViewById(R.id.tv_cam_time)).getText().toString().startsWith("Camera time:   2020-1-2  03:04:")));
		activity.findViewById(R.id.btn_sync_time).performClick();

		assertTrue(TestUtil.waitFor(() -> activity.getString(R.string.fs_sync_time_to_cam_succ).equals(TestUtil.latestToast())));
		FosSdkJNI.GetSystemTime(camera.getHandle(), 1500, time);
		assertEquals(Calendar.getInstance().get(Calendar.YEAR), time.year);
	}

	// in India (UTC+5:30) the camera is given the time less the phone's offset, to the minute
	@Test
	public void theSyncTakesOffTheWholeOffset() throws Exception
	{
		TimeZone phone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		try
		{
			CameraInfo camera = TestUtil.addLivingRoom();
			MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);
			activity.findViewById(R.id.item_time_setting).performClick();
			assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.btn_sync_time) != null
					&& activity.findViewById(R.id.btn_sync_time).isEnabled()));
			activity.findViewById(R.id.btn_sync_time).performClick();

			assertTrue(TestUtil.waitFor(() -> activity.getString(R.string.fs_sync_time_to_cam_succ).equals(TestUtil.latestToast())));
			DevSystemTime time = new DevSystemTime();
			FosSdkJNI.GetSystemTime(camera.getHandle(), 1500, time);
			Calendar sent = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			sent.set(time.year, time.mon - 1, time.day, time.hour, time.minute, time.sec);
			assertTrue(Math.abs(sent.getTimeInMillis() - System.currentTimeMillis()) < 60000);
		}
		finally
		{
			TimeZone.setDefault(phone);
		}
	}

	// the connection was lost and the password changed elsewhere: no time, no sync
	@Test
	public void aFailedLoginDisablesTheSync() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);
		CommonUtils.logoutCamera(camera);
		camera.setPassword("old-password");

		activity.findViewById(R.id.item_time_setting).performClick();

		assertTrue(TestUtil.waitFor(() -> activity.getString(R.string.s_err_userorpwd).equals(TestUtil.latestToast())));
		assertEquals(activity.getString(R.string.fs_get_time_fail), ((TextView) activity.findViewById(R.id.tv_cam_time)).getText().toString());
		assertFalse(activity.findViewById(R.id.btn_sync_time).isEnabled());
	}
}
