package com.welrolio.myipcviewerprodex.view.subview.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HumidityAlarmConfig;
import com.daltavia.sdk.TempAlarmConfig;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlarmComfortSetActivityTest
{
	// the temperature alarm's comfortable range, from its screen: a range too narrow for °F first
	@Test
	public void temperatureRangeAndUnitAreSaved() throws Exception
	{
		CameraInfo camera = TestUtil.addNursery();
		AlarmComfortSetActivity comfort = open(camera, R.id.item_temperature_detection);
		assertEquals("10", AlertTestUtil.text(comfort, R.id.alarm_comfort_lower_limit));
		assertEquals("35", AlertTestUtil.text(comfort, R.id.alarm_comfort_top_limit));
		assertTrue(((RadioButton) comfort.findViewById(R.id.temp_unit_centigrade)).isChecked());
		comfort.findViewById(R.id.temp_unit_fahrenheit).performClick();

		assertTrue(save(comfort, "50", "55", "Enter a range of at least 9 °F between 32 and 104"));
		assertTrue(save(comfort, "50", "86", "The settings were saved"));

		TempAlarmConfig config = new TempAlarmConfig();
		FosSdkJNI.GetTemperatureAlarmConfig(camera.getHandle(), 1500, config);
		assertEquals(50, config.lowerLimit);
		assertEquals(86, config.topLimit);
		assertEquals(1024, config.linkage & 1024);
	}

	// the humidity alarm's range: no unit; a range too narrow first
	@Test
	public void humidityRangeIsSaved() throws Exception
	{
		CameraInfo camera = TestUtil.addNursery();
		AlarmComfortSetActivity comfort = open(camera, R.id.item_humidity_detection);
		assertEquals("30", AlertTestUtil.text(comfort, R.id.alarm_comfort_lower_limit));
		assertFalse(comfort.findViewById(R.id.rg_alarm_comfort_temp_unit).isShown());

		assertTrue(save(comfort, "60", "62", "Enter a range of at least 5 between 0 and 100"));
		assertTrue(save(comfort, "40", "60", "The settings were saved"));

		HumidityAlarmConfig config = new HumidityAlarmConfig();
		FosSdkJNI.GetHumidityAlarmConfig(camera.getHandle(), 1500, config);
		assertEquals(40, config.lowerLimit);
		assertEquals(60, config.topLimit);
	}

	// °C: 0 to 40, at least 5 apart; °F: 32 to 104; whole numbers. None of these reaches the camera
	@Test
	public void rangesOutsideTheLimitsAreRefused() throws Exception
	{
		CameraInfo camera = TestUtil.addNursery();
		AlarmComfortSetActivity comfort = open(camera, R.id.item_temperature_detection);

		assertTrue(save(comfort, "20", "24", "Enter a range of at least 5 °C between 0 and 40"));
		assertTrue(save(comfort, "-1", "20", "Enter a range of at least 5 °C between 0 and 40"));
		assertTrue(save(comfort, "30", "41", "Enter a range of at least 5 °C between 0 and 40"));
		assertTrue(save(comfort, "twenty", "30", "Enter whole numbers"));
		comfort.findViewById(R.id.temp_unit_fahrenheit).performClick();
		assertTrue(save(comfort, "31", "50", "Enter a range of at least 9 °F between 32 and 104"));
		assertTrue(save(comfort, "50", "105", "Enter a range of at least 9 °F between 32 and 104"));

		TempAlarmConfig config = new TempAlarmConfig();
		FosSdkJNI.GetTemperatureAlarmConfig(camera.getHandle(), 1500, config);
		assertEquals(10, config.lowerLimit);
		assertEquals(35, config.topLimit);
		assertEquals(0, config.linkage & 1024);
	}

	// the alarm's screen (read from the camera, switched on), then its comfortable range row
	private static AlarmComfortSetActivity open(CameraInfo camera, int row) throws InterruptedException
	{
		return AlertTestUtil.openOption(camera, row,
				() -> row == R.id.item_temperature_detection ? AppState.alarmConfigs.tempAlarmConfig
						: AppState.alarmConfigs.humidityAlarmConfig, R.id.tb_detection_switch, R.id.alarm_set_option_common,
				AlarmComfortSetActivity.class);
	}

	// enters the range, taps save: true when the toast says so
	private static boolean save(AlarmComfortSetActivity comfort, String lower, String top, String toast)
			throws InterruptedException
	{
		((EditText) comfort.findViewById(R.id.alarm_comfort_lower_limit)).setText(lower);
		((EditText) comfort.findViewById(R.id.alarm_comfort_top_limit)).setText(top);
		AlertTestUtil.click(comfort, R.id.btn_navigate_right);
		return AlertTestUtil.toast(toast);
	}
}
