package com.welrolio.myipcviewerprodex.view.subview.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ToggleButton;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HumidityAlarmConfig;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HumidityDetectFragmentTest
{
	@Test
	public void switchOnSavesTheHumidityAlarm() throws Exception
	{
		CameraInfo camera = TestUtil.addNursery();
		MyCameraDetailFragmentActivity activity = AlertTestUtil.openAlarm(camera, R.id.item_humidity_detection,
				() -> AppState.alarmConfigs.humidityAlarmConfig);
		assertEquals("Humidity detection", AlertTestUtil.text(activity, R.id.tv_detection_title));
		assertFalse(((ToggleButton) activity.findViewById(R.id.tb_detection_switch)).isChecked());

		AlertTestUtil.clickAndWait(activity, R.id.tb_detection_switch);

		assertTrue(activity.findViewById(R.id.ll_alarm_set_option).isShown());
		HumidityAlarmConfig config = new HumidityAlarmConfig();
		FosSdkJNI.GetHumidityAlarmConfig(camera.getHandle(), 1500, config);
		assertEquals(1, config.isEnable);
		assertEquals(0x88, config.linkage);
	}

	// the camera has left the network: switching says so
	@Test
	public void anOfflineCameraIsShown() throws Exception
	{
		CameraInfo camera = TestUtil.addNursery();
		MyCameraDetailFragmentActivity activity = AlertTestUtil.openAlarm(camera, R.id.item_humidity_detection,
				() -> AppState.alarmConfigs.humidityAlarmConfig);

		assertEquals(activity.getString(R.string.s_camera_outline),
				AlertTestUtil.clickWhileOffline(activity, camera, R.id.tb_detection_switch));
	}
}
