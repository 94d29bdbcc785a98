package com.welrolio.myipcviewerprodex.view.subview.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ToggleButton;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.StrData;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundDetectFragmentTest
{
	@Test
	public void switchOnSavesTheSoundDetection() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = AlertTestUtil.openAlarm(camera, R.id.item_noise_detection,
				() -> AppState.alarmConfigs.audioAlarmConfig);
		assertFalse(((ToggleButton) activity.findViewById(R.id.tb_detection_switch)).isChecked());
		assertFalse(activity.findViewById(R.id.ll_alarm_set_option).isShown());

		AlertTestUtil.clickAndWait(activity, R.id.tb_detection_switch);

		assertTrue(activity.findViewById(R.id.ll_alarm_set_option).isShown());
		StrData cgi = new StrData();
		FosSdkJNI.CallCGIRaw(camera.getHandle(), "cmd=getAudioAlarmConfig", cgi, new Integer(-1), 1500);
		assertTrue(cgi.str, cgi.str.contains("<isEnable>1</isEnable><linkage>136</linkage>"));
	}

	// the camera has left the network: switching says so
	@Test
	public void anOfflineCameraIsShown() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = AlertTestUtil.openAlarm(camera, R.id.item_noise_detection,
				() -> AppState.alarmConfigs.audioAlarmConfig);

		assertEquals(activity.getString(R.string.s_camera_outline),
				AlertTestUtil.clickWhileOffline(activity, camera, R.id.tb_detection_switch));
	}
}
