package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.widget.ToggleButton;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.ScheduleInfraledConfig;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.userwidget.pickview.WheelView;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NightVisionSettingFragmentTest
{
	// the camera is in auto mode with the night in two periods; schedule mode and a third period from the wheels
	@Test
	public void setsScheduleModeAndSavesAPeriodFromTheWheels() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = openNightVision(camera);
		ToggleButton mode = activity.findViewById(R.id.night_vision_switch);
		assertFalse(mode.isChecked());

		mode.performClick();
		assertTrue(TestUtil.waitFor(() -> mode.isChecked() && !ShadowDialog.getLatestDialog().isShowing()));
		assertTrue(activity.findViewById(R.id.night_vision_schedule_layout).isShown());
		pick(activity, R.id.night_vision_start_3, 12, 30);
		pick(activity, R.id.night_vision_end_3, 14, 0);
		activity.findViewById(R.id.rl_night_vision_set_save).performClick();

		assertTrue(TestUtil.waitFor(() -> activity.getString(R.string.s_set_all_read_suss).equals(TestUtil.latestToast())));
		Integer irMode = new Integer(-1);
		FosSdkJNI.GetInfraLedConfig(camera.getHandle(), 1500, irMode);
		assertEquals(2, irMode.intValue());
		ScheduleInfraledConfig config = new ScheduleInfraledConfig();
		FosSdkJNI.GetScheduleInfraLedConfig(camera.getHandle(), 1500, config);
		assertArrayEquals(new int[] { 0, 19, 12 }, config.startHour);
		assertArrayEquals(new int[] { 0, 0, 30 }, config.startMin);
		assertArrayEquals(new int[] { 7, 24, 14 }, config.endHour);
	}

	// a period that overlaps another and one that ends before it starts are refused and not sent
	@Test
	public void refusesOverlapsAndPeriodsEndingBeforeTheyStart() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = openNightVision(camera);

		pick(activity, R.id.night_vision_start_3, 6, 0);
		pick(activity, R.id.night_vision_end_3, 8, 0);
		activity.findViewById(R.id.rl_night_vision_set_save).performClick();
		assertEquals(activity.getString(R.string.night_vision_setting_time_overlap), TestUtil.latestToast());

		ToastUtil.cancelToast();
		pick(activity, R.id.night_vision_start_3, 0, 0);
		pick(activity, R.id.night_vision_end_3, 0, 0);
		pick(activity, R.id.night_vision_end_2, 18, 0);
		activity.findViewById(R.id.rl_night_vision_set_save).performClick();
		assertEquals(activity.getString(R.string.night_vision_setting_time_validate_2), TestUtil.latestToast());

		ScheduleInfraledConfig config = new ScheduleInfraledConfig();
		FosSdkJNI.GetScheduleInfraLedConfig(camera.getHandle(), 1500, config);
		assertArrayEquals(new int[] { 7, 24, 0 }, config.endHour);
	}

	// the night vision page once the camera's mode and periods have arrived
	private static MyCameraDetailFragmentActivity openNightVision(CameraInfo camera) throws Exception
	{
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);
		activity.findViewById(R.id.tv_night_version).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.night_vision_end_time_2) != null
				&& "24:00".equals(((TextView) activity.findViewById(R.id.night_vision_end_time_2)).getText().toString())
				&& !ShadowDialog.getLatestDialog().isShowing()));
		return activity;
	}

	// taps a period's start or end and turns the wheels to the time
	private static void pick(MyCameraDetailFragmentActivity activity, int row, int hour, int minute)
	{
		activity.findViewById(row).performClick();
		NightVisionSettingFragment page = (NightVisionSettingFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.ll_mycameradetailfragmentactivity);
		((WheelView) page.popupView.findViewById(R.id.wv_hour)).setCurrentItem(hour);
		((WheelView) page.popupView.findViewById(R.id.wv_mins)).setCurrentItem(minute);
		page.popupView.findViewById(R.id.btn_plan_day_ok).performClick();
	}
}
