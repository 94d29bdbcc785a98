package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.ToggleButton;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.util.CommonUtils;
import com.welrolio.myipcviewerprodex.view.MainActivity;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CameraSettingFragmentTest
{
	@Test
	public void openLoadsTheInfoAndShowsTheCamerasRows() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);

		assertTrue(TestUtil.waitFor(() -> camera.getDevInfo() != null && activity.findViewById(R.id.tb_hdr).isEnabled()));
		assertEquals("FI9826P", camera.getDevInfo().productName);
		assertTrue(activity.findViewById(R.id.rl_hdr).isShown());
		assertTrue(activity.findViewById(R.id.rl_led).isShown());
		assertTrue(TestUtil.texts(activity.findViewById(R.id.rl_hdr)).contains(activity.getString(R.string.hdr)));
		assertTrue(TestUtil.texts(activity.findViewById(R.id.rl_led)).contains(activity.getString(R.string.led)));
		assertTrue(((ToggleButton) activity.findViewById(R.id.tb_led)).isChecked());
		assertFalse(activity.findViewById(R.id.rl_nightlight).isShown());
		assertTrue(activity.findViewById(R.id.item_wifi_setting).isShown());
	}

	// a camera without HDR and with a night light instead of the LED
	@Test
	public void rowsFollowTheCamerasCapabilities() throws Exception
	{
		CameraInfo camera = TestUtil.addNursery();
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);

		assertTrue(TestUtil.waitFor(() -> camera.getDevInfo() != null));
		assertFalse(activity.findViewById(R.id.rl_hdr).isShown());
		assertTrue(activity.findViewById(R.id.rl_nightlight).isShown());
		assertTrue(TestUtil.texts(activity.findViewById(R.id.rl_nightlight)).contains(activity.getString(R.string.night_light)));
		assertFalse(activity.findViewById(R.id.rl_led).isShown());
	}

	// HDR was turned on elsewhere and the connection dropped: opened again, the settings log in and read HDR anew
	@Test
	public void openWithoutAConnectionLogsInAndReadsHdr() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		Intent settings = TestUtil.openCameraSettings(camera).getIntent();
		FosSdkJNI.SetHDRMode(camera.getHandle(), 1500, 1);
		CommonUtils.logoutCamera(camera);

		MyCameraDetailFragmentActivity activity = Robolectric.buildActivity(MyCameraDetailFragmentActivity.class, settings).setup().get();

		ToggleButton hdr = activity.findViewById(R.id.tb_hdr);
		assertTrue(TestUtil.waitFor(() -> hdr.isChecked() && hdr.isEnabled()));
		assertTrue(camera.isHdrOn());
		assertEquals(1, hdrMode(camera));
	}

	@Test
	public void hdrSwitchTurnsTheCamerasHdrOnAndOff() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);
		ToggleButton hdr = activity.findViewById(R.id.tb_hdr);
		assertTrue(TestUtil.waitFor(() -> hdr.isEnabled()));

		hdr.performClick();
		assertTrue(TestUtil.waitFor(() -> hdr.isEnabled() && camera.isHdrOn()));
		assertEquals(1, hdrMode(camera));
		hdr.performClick();
		assertTrue(TestUtil.waitFor(() -> hdr.isEnabled() && !camera.isHdrOn()));
		assertEquals(0, hdrMode(camera));
		assertFalse(hdr.isChecked());
	}

	@Test
	public void ledSwitchTurnsTheCamerasLedOff() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);

		activity.findViewById(R.id.tb_led).performClick();

		assertTrue(TestUtil.waitFor(() -> activity.openLed == 0));
		Integer led = new Integer(-1);
		FosSdkJNI.GetLedEnableState(camera.getHandle(), 1500, led);
		assertEquals(0, led.intValue());
	}

	@Test
	public void nightLightSwitchTurnsTheNightLightOn() throws Exception
	{
		CameraInfo camera = TestUtil.addNursery();
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);

		activity.findViewById(R.id.tb_nightlight).performClick();

		assertTrue(TestUtil.waitFor(() -> activity.openNightLight == 1));
		Integer nightLight = new Integer(-1);
		FosSdkJNI.GetNightLightState(camera.getHandle(), 1500, nightLight);
		assertEquals(1, nightLight.intValue());
	}

	// the connection was lost and the password changed elsewhere: the switch goes back and the failure shows
	@Test
	public void aFailedSwitchGoesBack() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);
		ToggleButton led = activity.findViewById(R.id.tb_led);
		CommonUtils.logoutCamera(camera);
		camera.setPassword("old-password");

		led.performClick();
		assertTrue(TestUtil.waitFor(() -> led.isChecked() && TestUtil.texts(ShadowDialog.getLatestDialog().getWindow()
				.getDecorView()).contains(activity.getString(R.string.close_led_fail))));
		assertEquals(1, activity.openLed);
	}

	@Test
	public void deleteWithHistoryFilesRemovesTheCameraAndGoesBackToTheList() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File photo = historyFile(camera);
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);

		activity.findViewById(R.id.rl_del_camera).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((CheckBox) dialog.findViewById(R.id.checkBox_delete_file)).setChecked(true);
		dialog.findViewById(R.id.bt_delete_ok).performClick();

		assertTrue(TestUtil.waitFor(() -> activity.isFinishing()));
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertNull(new DatabaseHelper(activity).findCameraByUid(camera.getUid()));
		assertFalse(AppState.cameraList.contains(camera));
		assertFalse(photo.exists());
		assertTrue(AppState.deleteHistoryFile);
	}

	@Test
	public void deleteWithoutHistoryFilesKeepsThem() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File photo = historyFile(camera);
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);

		activity.findViewById(R.id.rl_del_camera).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_delete_ok).performClick();

		assertTrue(TestUtil.waitFor(() -> activity.isFinishing()));
		assertNull(new DatabaseHelper(activity).findCameraByUid(camera.getUid()));
		assertTrue(photo.exists());
	}

	private static int hdrMode(CameraInfo camera)
	{
		Integer mode = new Integer(-1);
		FosSdkJNI.GetHDRMode(camera.getHandle(), 1500, mode);
		return mode.intValue();
	}

	// a photo the live view took of the camera
	private static File historyFile(CameraInfo camera) throws Exception
	{
		File photo = new File(AppState.appDir + "Image/" + camera.getMac() + "/2024-05-01-10-00-00.jpg");
		photo.getParentFile().mkdirs();
		assertTrue(photo.createNewFile());
		return photo;
	}
}
