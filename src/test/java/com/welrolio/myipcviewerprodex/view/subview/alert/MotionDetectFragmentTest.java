package com.welrolio.myipcviewerprodex.view.subview.alert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ToggleButton;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.MotionDetectConfig;
import com.daltavia.sdk.MotionDetectConfig1;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.extend.LoginThread;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MotionDetectFragmentTest
{
	// the Living Room camera is an Ambarella one (model 4002): its motion detection is MotionDetectConfig1
	@Test
	public void switchOnSavesTheMotionDetection() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = AlertTestUtil.openAlarm(camera, R.id.item_motion_detection,
				() -> AppState.alarmConfigs.motionConfig1);
		assertFalse(((ToggleButton) activity.findViewById(R.id.tb_detection)).isChecked());
		assertFalse(activity.findViewById(R.id.ll_alert_setting).isShown());
		// a linkage with other bits but not 3 and 7
		AppState.alarmConfigs.motionConfig1.linkage = 0x90;

		Dialog dialog = AlertTestUtil.clickAndWait(activity, R.id.tb_detection);

		assertFalse(dialog.isShowing());
		MotionDetectConfig1 config = new MotionDetectConfig1();
		FosSdkJNI.GetMotionDetectConfig1(camera.getHandle(), 1500, config);
		assertEquals(1, config.isEnable);
		assertEquals(0x98, config.linkage);
		assertTrue(activity.findViewById(R.id.ll_alert_setting).isShown());
		assertEquals("Medium", AlertTestUtil.text(activity, R.id.tv_sensitivity));
		assertEquals("15s", AlertTestUtil.text(activity, R.id.tv_triggered_interval));
		assertEquals("SD card", AlertTestUtil.text(activity, R.id.tv_recording));
	}

	// the Nursery camera is a HiSilicon one (model 1005): MotionDetectConfig, whose areas the switch sets to the whole
	// picture; the other config kind is left alone
	@Test
	public void chipPlatformChoosesTheConfigKind() throws Exception
	{
		CameraInfo camera = TestUtil.addNursery();
		MyCameraDetailFragmentActivity activity = AlertTestUtil.openAlarm(camera, R.id.item_motion_detection,
				() -> AppState.alarmConfigs.motionConfig);
		AppState.alarmConfigs.motionConfig.linkage = 0x90;

		AlertTestUtil.clickAndWait(activity, R.id.tb_detection);

		MotionDetectConfig config = new MotionDetectConfig();
		FosSdkJNI.GetMotionDetectConfig(camera.getHandle(), 1500, config);
		assertEquals(1, config.isEnable);
		assertEquals(1, config.isMovAlarmEnable);
		assertEquals(0x98, config.linkage);
		assertArrayEquals(new int[] { 1023, 1023, 1023, 1023, 1023, 1023, 1023, 1023, 1023, 1023 }, config.areas);
		MotionDetectConfig1 other = new MotionDetectConfig1();
		FosSdkJNI.GetMotionDetectConfig1(camera.getHandle(), 1500, other);
		assertEquals(0, other.isEnable);
		assertEquals("High", AlertTestUtil.text(activity, R.id.tv_sensitivity));
	}

	// the camera's password was changed elsewhere: switching logs in again, which is refused, and nothing is saved
	@Test
	public void wrongPasswordIsShownAndNothingSaved() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = AlertTestUtil.openAlarm(camera, R.id.item_motion_detection,
				() -> AppState.alarmConfigs.motionConfig1);
		FosSdkJNI.Logout(camera.getHandle(), 1500);
		camera.setPassword("wrong");

		Dialog dialog = AlertTestUtil.clickAndWait(activity, R.id.tb_detection);

		assertEquals("Wrong user name or password", AlertTestUtil.dialogText(dialog));
		camera.setPassword("admin123");
		new LoginThread(camera, 1, null).run();
		MotionDetectConfig1 config = new MotionDetectConfig1();
		assertEquals(0, FosSdkJNI.GetMotionDetectConfig1(camera.getHandle(), 1500, config));
		assertEquals(0, config.isEnable);
	}
}
