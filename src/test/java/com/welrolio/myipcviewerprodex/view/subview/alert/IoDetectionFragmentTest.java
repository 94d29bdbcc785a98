package com.welrolio.myipcviewerprodex.view.subview.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ToggleButton;

import com.daltavia.sdk.DevState;
import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.IOAlarmConfig;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IoDetectionFragmentTest
{
	// the Living Room camera's IO alarm drives its alarm output (linkage bit 4), which has gone off
	@Test
	public void switchesSaveTheIoAlarmAndClearTheOutput() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = AlertTestUtil.openAlarm(camera, R.id.item_io_detection,
				() -> AppState.alarmConfigs.ioAlarmConfig);
		ToggleButton detection = (ToggleButton) activity.findViewById(R.id.tb_detection_switch);
		ToggleButton output = (ToggleButton) activity.findViewById(R.id.tb_io_output_switch);
		assertFalse(detection.isChecked());
		assertTrue(output.isChecked());

		AlertTestUtil.clickAndWait(activity, R.id.tb_detection_switch);
		AlertTestUtil.clickAndWait(activity, R.id.tb_io_output_switch);

		assertTrue(detection.isChecked());
		assertFalse(output.isChecked());
		IOAlarmConfig config = new IOAlarmConfig();
		FosSdkJNI.GetIOAlarmConfig(camera.getHandle(), 1500, config);
		assertEquals(1, config.isEnable);
		assertEquals(1 | 0x88, config.linkage);
		DevState state = new DevState();
		assertTrue(TestUtil.waitFor(() -> FosSdkJNI.GetDevState(camera.getHandle(), 1500, state) == 0 && state.IOAlarm == 0));
	}

	// the camera has left the network: switching says so
	@Test
	public void anOfflineCameraIsShown() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = AlertTestUtil.openAlarm(camera, R.id.item_io_detection,
				() -> AppState.alarmConfigs.ioAlarmConfig);

		assertEquals(activity.getString(R.string.s_camera_outline),
				AlertTestUtil.clickWhileOffline(activity, camera, R.id.tb_detection_switch));
	}
}
