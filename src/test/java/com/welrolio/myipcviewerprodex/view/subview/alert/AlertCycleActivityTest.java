package com.welrolio.myipcviewerprodex.view.subview.alert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HumidityAlarmConfig;
import com.daltavia.sdk.IOAlarmConfig;
import com.daltavia.sdk.MotionDetectConfig1;
import com.daltavia.sdk.StrData;
import com.daltavia.sdk.TempAlarmConfig;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.userwidget.pickview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class AlertCycleActivityTest
{
	// a day's schedule: bit b is the half hour from b * 30 minutes
	private static final long WHOLE_DAY = (1L << 48) - 1;

	// motion detection of the Living Room (MotionDetectConfig1): 08:30 to 18:00 on the working days
	@Test
	public void wheelsAndWeekdaysAreSaved() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		AlertCycleActivity cycle = AlertTestUtil.openOption(camera, R.id.item_motion_detection,
				() -> AppState.alarmConfigs.motionConfig1, R.id.tb_detection, R.id.rl_schedule, AlertCycleActivity.class);

		pick(cycle, R.id.rl_alert_start, 8, 1);
		pick(cycle, R.id.rl_cycle_end, 18, 0);
		for (int day = 0; day < 5; day++)
		{
			weekday(cycle, day).performClick();
		}
		AlertTestUtil.click(cycle, R.id.btn_navigate_right);

		assertTrue(AlertTestUtil.toast("The settings were saved"));
		assertEquals("08:30", AlertTestUtil.text(cycle, R.id.tv_alert_cycle_start));
		long workingHours = (1L << 36) - (1L << 17);
		MotionDetectConfig1 config = new MotionDetectConfig1();
		FosSdkJNI.GetMotionDetectConfig1(camera.getHandle(), 1500, config);
		assertArrayEquals(new long[] { workingHours, workingHours, workingHours, workingHours, workingHours, 0, 0 },
				config.schedules);
	}

	// an end not after the start is refused; 24 on the hour wheel allows only :00; a saved schedule comes back as its
	// first time range and its days
	@Test
	public void timeRangesBecomeHalfHourBits() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		AlertCycleActivity cycle = openSchedule(camera, R.id.item_io_detection, () -> AppState.alarmConfigs.ioAlarmConfig);
		pick(cycle, R.id.rl_alert_start, 23, 1);
		pick(cycle, R.id.rl_cycle_end, 23, 0);
		weekday(cycle, 6).performClick();
		AlertTestUtil.click(cycle, R.id.btn_navigate_right);
		assertTrue(AlertTestUtil.toast("The end time must be after the start time"));

		pick(cycle, R.id.rl_cycle_end, 24, 1);
		assertEquals("24:00", AlertTestUtil.text(cycle, R.id.tv_alert_cycle_end));
		AlertTestUtil.click(cycle, R.id.btn_navigate_right);
		assertTrue(AlertTestUtil.toast("The settings were saved"));
		IOAlarmConfig config = new IOAlarmConfig();
		FosSdkJNI.GetIOAlarmConfig(camera.getHandle(), 1500, config);
		assertArrayEquals(new long[] { 0, 0, 0, 0, 0, 0, 1L << 47 }, config.schedules);

		AlertCycleActivity again = Robolectric.buildActivity(AlertCycleActivity.class, cycle.getIntent()).setup().get();
		assertEquals("23:30", AlertTestUtil.text(again, R.id.tv_alert_cycle_start));
		assertEquals("24:00", AlertTestUtil.text(again, R.id.tv_alert_cycle_end));
		assertEquals(View.VISIBLE, weekday(again, 6).findViewById(R.id.iv_cycle_weekday_check).getVisibility());
		assertEquals(View.INVISIBLE, weekday(again, 0).findViewById(R.id.iv_cycle_weekday_check).getVisibility());
	}

	// each alarm's schedule screen writes that alarm's config: sound, IO (Living Room), temperature, humidity (Nursery)
	@Test
	public void eachAlarmSavesItsOwnSchedule() throws Exception
	{
		CameraInfo livingRoom = TestUtil.addLivingRoom();
		saveWholeDay(openSchedule(livingRoom, R.id.item_noise_detection, () -> AppState.alarmConfigs.audioAlarmConfig), 0);
		saveWholeDay(openSchedule(livingRoom, R.id.item_io_detection, () -> AppState.alarmConfigs.ioAlarmConfig), 1);
		CameraInfo nursery = TestUtil.addNursery();
		saveWholeDay(openSchedule(nursery, R.id.item_temperature_detection, () -> AppState.alarmConfigs.tempAlarmConfig), 2);
		saveWholeDay(openSchedule(nursery, R.id.item_humidity_detection, () -> AppState.alarmConfigs.humidityAlarmConfig), 3);

		StrData cgi = new StrData();
		FosSdkJNI.CallCGIRaw(livingRoom.getHandle(), "cmd=getAudioAlarmConfig", cgi, new Integer(-1), 1500);
		assertTrue(cgi.str, cgi.str.contains("<schedule0>" + WHOLE_DAY + "</schedule0><schedule1>0</schedule1>"));
		IOAlarmConfig io = new IOAlarmConfig();
		FosSdkJNI.GetIOAlarmConfig(livingRoom.getHandle(), 1500, io);
		assertArrayEquals(new long[] { 0, WHOLE_DAY, 0, 0, 0, 0, 0 }, io.schedules);
		TempAlarmConfig temperature = new TempAlarmConfig();
		FosSdkJNI.GetTemperatureAlarmConfig(nursery.getHandle(), 1500, temperature);
		assertArrayEquals(new long[] { 0, 0, WHOLE_DAY, 0, 0, 0, 0 }, temperature.schedule);
		HumidityAlarmConfig humidity = new HumidityAlarmConfig();
		FosSdkJNI.GetHumidityAlarmConfig(nursery.getHandle(), 1500, humidity);
		assertArrayEquals(new long[] { 0, 0, 0, WHOLE_DAY, 0, 0, 0 }, humidity.schedule);
	}

	// the alarm's screen (read from the camera, switched on), then its schedule row
	private static AlertCycleActivity openSchedule(CameraInfo camera, int row, Supplier<Object> config)
			throws InterruptedException
	{
		return AlertTestUtil.openOption(camera, row, config, R.id.tb_detection_switch, R.id.alarm_set_option_schedule,
				AlertCycleActivity.class);
	}

	// 00:00 to 24:00 on the day, saved
	private static void saveWholeDay(AlertCycleActivity cycle, int day) throws InterruptedException
	{
		pick(cycle, R.id.rl_cycle_end, 24, 0);
		weekday(cycle, day).performClick();
		AlertTestUtil.click(cycle, R.id.btn_navigate_right);
		assertTrue(AlertTestUtil.toast("The settings were saved"));
	}

	// taps the start or end row, turns the wheels to the hour and the half hour (0 or 1), taps OK
	private static void pick(AlertCycleActivity cycle, int row, int hour, int halfHour)
	{
		AlertTestUtil.click(cycle, row);
		((WheelView) cycle.schedulePopupView.findViewById(R.id.wv_hour)).setCurrentItem(hour);
		((WheelView) cycle.schedulePopupView.findViewById(R.id.wv_mins)).setCurrentItem(halfHour);
		cycle.schedulePopupView.findViewById(R.id.btn_plan_day_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// the weekday's row (0 Monday ... 6 Sunday)
	private static View weekday(AlertCycleActivity cycle, int day)
	{
		return ((ListView) cycle.findViewById(R.id.lv_cycle_weekday)).getChildAt(day);
	}
}
