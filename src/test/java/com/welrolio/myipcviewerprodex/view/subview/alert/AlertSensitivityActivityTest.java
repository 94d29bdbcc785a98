package com.welrolio.myipcviewerprodex.view.subview.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.MotionDetectConfig;
import com.daltavia.sdk.MotionDetectConfig1;
import com.daltavia.sdk.StrData;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlertSensitivityActivityTest
{
	// motion detection of the Nursery (MotionDetectConfig): high, set to the lowest
	@Test
	public void motionSensitivityIsSaved() throws Exception
	{
		CameraInfo camera = TestUtil.addNursery();
		AlertSensitivityActivity sensitivity = openMotion(camera, () -> AppState.alarmConfigs.motionConfig);
		assertEquals(View.VISIBLE, sensitivity.findViewById(R.id.iv_sensitivity_high_check).getVisibility());

		AlertTestUtil.click(sensitivity, R.id.rl_sensitivity_very_low);

		assertTrue(AlertTestUtil.toast("The settings were saved"));
		assertEquals(View.VISIBLE, sensitivity.findViewById(R.id.iv_sensitivity_very_low_check).getVisibility());
		assertEquals(View.INVISIBLE, sensitivity.findViewById(R.id.iv_sensitivity_high_check).getVisibility());
		MotionDetectConfig config = new MotionDetectConfig();
		FosSdkJNI.GetMotionDetectConfig(camera.getHandle(), 1500, config);
		assertEquals(4, config.sensitivity);
	}

	// the rows' values (very low 4, lower 3, low 0, middle 1, high 2), here for the Living Room's sound detection
	@Test
	public void rowsSaveTheirValues() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		AlertSensitivityActivity sensitivity = AlertTestUtil.openOption(camera, R.id.item_noise_detection,
				() -> AppState.alarmConfigs.audioAlarmConfig, R.id.tb_detection_switch, R.id.alarm_set_option_sensitivity,
				AlertSensitivityActivity.class);
		assertEquals(View.VISIBLE, sensitivity.findViewById(R.id.iv_sensitivity_middle_check).getVisibility());

		int[] rows = { R.id.rl_sensitivity_very_low, R.id.rl_sensitivity_lower, R.id.rl_sensitivity_low,
				R.id.rl_sensitivity_middle, R.id.rl_sensitivity_high };
		int[] values = { 4, 3, 0, 1, 2 };
		int[] labels = { R.string.lowest, R.string.lower, R.string.low, R.string.medium, R.string.high };
		for (int i = 0; i < rows.length; i++)
		{
			View row = sensitivity.findViewById(rows[i]);
			assertTrue(row.getHeight() > 0 && TestUtil.texts(row).contains(sensitivity.getString(labels[i])));
			AlertTestUtil.click(sensitivity, rows[i]);
			assertTrue(AlertTestUtil.toast("The settings were saved"));
			StrData cgi = new StrData();
			FosSdkJNI.CallCGIRaw(camera.getHandle(), "cmd=getAudioAlarmConfig", cgi, new Integer(-1), 1500);
			assertTrue(cgi.str, cgi.str.contains("<sensitivity>" + values[i] + "</sensitivity>"));
		}
	}

	// after the Nursery's motion detection (MotionDetectConfig), the Living Room's, an Ambarella camera: the sensitivity
	// of its areas (MotionDetectConfig1), shown by the first valid one
	@Test
	public void ambarellaCameraSetsTheAreas() throws Exception
	{
		AlertTestUtil.openAlarm(TestUtil.addNursery(), R.id.item_motion_detection, () -> AppState.alarmConfigs.motionConfig);
		CameraInfo camera = TestUtil.addLivingRoom();
		AlertSensitivityActivity sensitivity = openMotion(camera, () -> AppState.alarmConfigs.motionConfig1);
		assertEquals(View.VISIBLE, sensitivity.findViewById(R.id.iv_sensitivity_middle_check).getVisibility());

		AlertTestUtil.click(sensitivity, R.id.rl_sensitivity_lower);

		assertTrue(AlertTestUtil.toast("The settings were saved"));
		MotionDetectConfig1 config = new MotionDetectConfig1();
		FosSdkJNI.GetMotionDetectConfig1(camera.getHandle(), 1500, config);
		assertEquals(3, config.sensitivity[0]);
	}

	// the camera's motion detection screen (read, switched on), then its sensitivity row
	private static AlertSensitivityActivity openMotion(CameraInfo camera, java.util.function.Supplier<Object> config)
			throws InterruptedException
	{
		return AlertTestUtil.openOption(camera, R.id.item_motion_detection, config, R.id.tb_detection,
				R.id.item_sensitivity, AlertSensitivityActivity.class);
	}
}
