package com.welrolio.myipcviewerprodex.view.subview.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.RecordPath;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AlertRecordStoreActivityTest
{
	// the Living Room records to its SD card; set to FTP
	@Test
	public void ftpIsSavedAsTheRecordPath() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		AlertRecordStoreActivity store = AlertTestUtil.openOption(camera, R.id.item_motion_detection,
				() -> AppState.alarmConfigs.motionConfig1, R.id.tb_detection, R.id.item_recording,
				AlertRecordStoreActivity.class);
		View sdCheck = store.findViewById(R.id.iv_sd_card);
		View ftpCheck = store.findViewById(R.id.iv_ftp);
		assertTrue(TestUtil.waitFor(() -> ftpCheck.getVisibility() == View.INVISIBLE
				&& !store.findViewById(R.id.tv_sd_card_tip).isShown()));
		assertEquals(View.VISIBLE, sdCheck.getVisibility());
		View sdCard = store.findViewById(R.id.rl_sd_card);
		View ftp = store.findViewById(R.id.rl_ftp);
		assertTrue(sdCard.getHeight() > 0 && TestUtil.texts(sdCard).contains(store.getString(R.string.sd_card)));
		assertTrue(ftp.getHeight() > 0 && TestUtil.texts(ftp).contains(store.getString(R.string.ftp)));

		AlertTestUtil.click(store, R.id.rl_ftp);

		assertTrue(AlertTestUtil.toast("The settings were saved"));
		assertEquals(View.VISIBLE, ftpCheck.getVisibility());
		assertEquals(View.INVISIBLE, sdCheck.getVisibility());
		RecordPath path = new RecordPath();
		FosSdkJNI.GetRecordPath(camera.getHandle(), 1500, path);
		assertEquals(2, path.path);
	}

	// the Nursery has no SD card: the tip shows and the SD card row is off
	@Test
	public void noSdCardShowsTheTip() throws Exception
	{
		CameraInfo camera = TestUtil.addNursery();
		AlertRecordStoreActivity store = AlertTestUtil.openOption(camera, R.id.item_temperature_detection,
				() -> AppState.alarmConfigs.tempAlarmConfig, R.id.tb_detection_switch, R.id.alarm_set_option_record,
				AlertRecordStoreActivity.class);

		assertTrue(TestUtil.waitFor(() -> !store.findViewById(R.id.rl_sd_card).isEnabled()));
		assertTrue(store.findViewById(R.id.tv_sd_card_tip).isShown());
		assertEquals(Arrays.asList(store.getString(R.string.live_video_not_find_sdcard)),
				TestUtil.texts(store.findViewById(R.id.tv_sd_card_tip)));
		assertFalse(store.findViewById(R.id.rl_sd_card).isEnabled());
	}
}
