package com.welrolio.myipcviewerprodex.view.subview.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.IOAlarmConfig;
import com.daltavia.sdk.MotionDetectConfig1;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TriggerIntervalActivityTest
{
	// motion detection of the Living Room: 15 s (stored as 10), set to 7 s (2)
	@Test
	public void motionIntervalIsSaved() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		TriggerIntervalActivity interval = AlertTestUtil.openOption(camera, R.id.item_motion_detection,
				() -> AppState.alarmConfigs.motionConfig1, R.id.tb_detection, R.id.item_triggered_interval,
				TriggerIntervalActivity.class);
		assertTrue(((RadioButton) interval.findViewById(R.id.rb_secs_15)).isChecked());

		AlertTestUtil.click(interval, R.id.rb_secs_7);

		assertTrue(AlertTestUtil.toast("The settings were saved"));
		MotionDetectConfig1 config = new MotionDetectConfig1();
		FosSdkJNI.GetMotionDetectConfig1(camera.getHandle(), 1500, config);
		assertEquals(2, config.triggerInterval);
	}

	// the IO alarm's trigger level row sets the IO alarm's interval (5 s is 0); one the camera refuses (the session
	// has ended) is put back
	@Test
	public void ioIntervalIsSavedOrPutBack() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		TriggerIntervalActivity interval = AlertTestUtil.openOption(camera, R.id.item_io_detection,
				() -> AppState.alarmConfigs.ioAlarmConfig, R.id.tb_detection_switch, R.id.alarm_set_option_common,
				TriggerIntervalActivity.class);

		AlertTestUtil.click(interval, R.id.rb_secs_5);
		assertTrue(AlertTestUtil.toast("The settings were saved"));
		FosSdkJNI.Logout(camera.getHandle(), 1500);
		AlertTestUtil.click(interval, R.id.rb_secs_12);
		assertTrue(AlertTestUtil.toast("Could not save the settings"));

		assertTrue(((RadioButton) interval.findViewById(R.id.rb_secs_5)).isChecked());
		assertEquals(0, AppState.alarmConfigs.ioAlarmConfig.triggerInterval);
		FosSdkJNI.Login(camera.getHandle(), new Integer(-1), 1500);
		IOAlarmConfig config = new IOAlarmConfig();
		assertEquals(0, FosSdkJNI.GetIOAlarmConfig(camera.getHandle(), 1500, config));
		assertEquals(0, config.triggerInterval);
	}
}
