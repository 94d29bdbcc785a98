package com.welrolio.myipcviewerprodex.view.subview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daltavia.sdk.DevState;
import com.daltavia.sdk.FosResult;
import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.FrameData;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.shadows.ShadowWindowSurfaceView.WindowSurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MyCameraDetailActivityTest
{
	// job 1: opened from the list, the camera logs in, its events and device info are read, the video is drawn
	@Test
	public void opensTheCameraFromTheListAndPlaysIt() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		ActivityController<MyCameraDetailActivity> live = TestUtil.playLiveView(camera);
		MyCameraDetailActivity activity = live.get();
		CameraInfo playing = AppState.currentCamera;

		assertEquals(View.GONE, activity.findViewById(R.id.fl_loading).getVisibility());
		assertEquals(1, playing.getProductAllInfo().ptFlag);
		assertTrue(TestUtil.waitFor(() -> Integer.valueOf(50).equals(activity.volume)));
		assertTrue(new File(AppState.appDir + ".FrameCache/" + camera.getMac() + ".jpg").exists());
		WindowSurfaceHolder surface = (WindowSurfaceHolder) ((SurfaceView) activity.findViewById(R.id.live_surface_view)).getHolder();
		int shown = surface.shownCount;
		assertTrue(TestUtil.waitFor(() -> surface.shownCount > shown + 5));
		assertTrue(ShadowCanvas.visualize(surface.shown).contains("Bitmap (640 x 360)"));

		live.pause().stop();
		Thread.sleep(100);
		assertEquals(FosResult.FOSCMDRET_FAILD, FosSdkJNI.GetVideoData2(playing.getHandle(), new FrameData(), 2, new Integer(0)));
	}

	// opened with no camera chosen, the screen stays empty
	@Test
	public void opensWithoutACamera()
	{
		AppState.currentCamera = null;
		MyCameraDetailActivity activity = Robolectric.buildActivity(MyCameraDetailActivity.class).setup().get();

		assertNull(activity.camera);
	}

	@Test
	public void aBlankPasswordAsksForANewAccount() throws Exception
	{
		MyCameraDetailActivity activity = TestUtil.openLiveView(TestUtil.addNursery()).get();

		assertTrue(TestUtil.waitFor(() -> started(activity) != null));
		assertEquals(ModifyAccountActivity.class.getName(), started(activity).getComponent().getClassName());
	}

	@Test
	public void aWrongAccountAsksToConfirmIt() throws Exception
	{
		CameraInfo camera = TestUtil.add("Living Room", 8081, "00626E000001", "SIMCAM0000000000A111", "admin12");
		MyCameraDetailActivity activity = TestUtil.openLiveView(camera).get();

		assertTrue(TestUtil.waitFor(() -> started(activity) != null));
		assertEquals(MyCameraAccountConfirmActivity.class.getName(), started(activity).getComponent().getClassName());
		assertEquals(activity.getString(R.string.s_err_userorpwd), TestUtil.latestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.fl_loading).getVisibility());
	}

	// job 2
	@Test
	public void switchesToTheNextAndPreviousCameraAndFromTheTitle() throws Exception
	{
		CameraInfo livingRoom = TestUtil.addLivingRoom();
		CameraInfo nursery = TestUtil.addNurseryWithPassword();
		MyCameraDetailActivity activity = TestUtil.playLiveView(livingRoom).get();
		TextView title = (TextView) activity.findViewById(R.id.navigate_title);

		activity.findViewById(R.id.iv_toright).performClick();
		assertPlays(activity, nursery, 320);
		assertEquals("Nursery", title.getText().toString());
		assertEquals(0, ((CameraInfo) AppState.cameraList.get(0)).getHandle());

		activity.findViewById(R.id.iv_toleft).performClick();
		assertPlays(activity, livingRoom, 640);
		assertEquals("Living Room", title.getText().toString());

		activity.findViewById(R.id.ll_titleanddown).performClick();
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(chooser).clickOnItem(1);
		assertFalse(chooser.isShowing());
		assertPlays(activity, nursery, 320);
	}

	// job 3
	@Test
	public void listensToTheCamera() throws Exception
	{
		AtomicInteger heard = new AtomicInteger();
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> heard.addAndGet(data.length));
		MyCameraDetailActivity activity = TestUtil.playLiveView(TestUtil.addLivingRoom()).get();
		int handle = AppState.currentCamera.getHandle();

		activity.findViewById(R.id.audio).performClick();
		assertTrue(activity.findViewById(R.id.rl_listen_talk).isShown());
		assertTrue(TestUtil.waitFor(() -> heard.get() > 960));

		activity.findViewById(R.id.btn_audio).performClick();
		assertTrue(TestUtil.waitFor(() -> FosSdkJNI.GetAudioData(handle, new FrameData()) != 0));
		Thread.sleep(200);
		int total = heard.get();
		Thread.sleep(200);
		assertEquals(total, heard.get());
	}

	// job 4
	@Test
	public void talksWhileTheButtonIsHeldAndSetsTheTalkVolume() throws Exception
	{
		AtomicInteger spoken = new AtomicInteger();
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource()
		{
			@Override
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking)
			{
				spoken.incrementAndGet();
				try
				{
					Thread.sleep(60);
				}
				catch (InterruptedException e)
				{
				}
				return size;
			}
		});
		MyCameraDetailActivity activity = TestUtil.playLiveView(TestUtil.addLivingRoom()).get();
		int handle = AppState.currentCamera.getHandle();
		activity.findViewById(R.id.audio).performClick();
		View talk = activity.findViewById(R.id.btn_hold_to_talk);

		touch(talk, MotionEvent.ACTION_DOWN);
		assertTrue(TestUtil.waitFor(() -> spoken.get() > 0 && FosSdkJNI.SendTalkData(handle, new byte[2], 2) == 0));
		touch(talk, MotionEvent.ACTION_UP);
		assertTrue(TestUtil.waitFor(() -> FosSdkJNI.SendTalkData(handle, new byte[2], 2) != 0));

		SeekBar volume = (SeekBar) activity.findViewById(R.id.sb_talk);
		assertTrue(volume.isShown());
		assertTrue(TestUtil.waitFor(() -> volume.isEnabled() && volume.getProgress() == 50));
		drag(volume, 80);
		Integer set = new Integer(-1);
		assertTrue(TestUtil.waitFor(() -> FosSdkJNI.GetAudioVolume(handle, 1500, set) == 0 && set == 80));
	}

	// job 5
	@Test
	public void snapshotIsSavedUnderTheCamerasImageFolder() throws Exception
	{
		sdCard(300);
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailActivity activity = TestUtil.playLiveView(camera).get();

		activity.findViewById(R.id.snap).performClick();
		File photos = new File(AppState.appDir + "Image/" + camera.getMac());
		assertTrue(TestUtil.waitFor(() -> photos.list() != null && photos.list().length == 1));
		assertTrue(photos.listFiles()[0].getName().endsWith(".jpg"));
		assertTrue(photos.listFiles()[0].length() > 0);
		assertEquals(activity.getString(R.string.live_video_snap_succ), TestUtil.latestToast());
	}

	// job 6
	@Test
	public void recordsIntoTheCamerasVideoFolder() throws Exception
	{
		sdCard(300);
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailActivity activity = TestUtil.playLiveView(camera).get();
		View record = activity.findViewById(R.id.video);

		record.performClick();
		assertEquals(activity.getString(R.string.live_video_start_record), TestUtil.latestToast());
		assertFalse(record.isEnabled());
		assertTrue(TestUtil.waitFor(() -> record.isEnabled()));
		File videos = new File(AppState.appDir + "Video/" + camera.getMac());
		assertTrue(TestUtil.waitFor(() -> videos.list().length == 1 && videos.listFiles()[0].length() > 0));
		assertTrue(videos.listFiles()[0].getName().endsWith(".mp4"));

		record.performClick();
		assertEquals(activity.getString(R.string.live_video_stop_record), TestUtil.latestToast());
		int handle = AppState.currentCamera.getHandle();
		assertTrue(TestUtil.waitFor(() -> FosSdkJNI.StopRecord(handle) == FosResult.FOSCMDRET_FAILD));
	}

	@Test
	public void recordingIsRefusedWithoutTheSpaceOrTheCard() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailActivity activity = TestUtil.playLiveView(camera).get();

		activity.findViewById(R.id.video).performClick();
		assertEquals(activity.getString(R.string.live_video_not_find_sdcard), TestUtil.latestToast());
		Thread.sleep(100); // the app shows one toast at a time
		sdCard(200);
		activity.findViewById(R.id.video).performClick();
		assertEquals(activity.getString(R.string.live_video_not_enough_sdsize), TestUtil.latestToast());
		assertFalse(new File(AppState.appDir + "Video/" + camera.getMac()).exists());
	}

	// job 7
	@Test
	public void choosesTheStreamAndThePictureQuality() throws Exception
	{
		MyCameraDetailActivity activity = TestUtil.playLiveView(TestUtil.addLivingRoom()).get();
		CameraInfo camera = AppState.currentCamera;

		activity.findViewById(R.id.hd_sd).performClick();
		assertTrue(activity.findViewById(R.id.fl_hd_sd).isShown());
		activity.findViewById(R.id.rb_ipc_sd).performClick();
		assertTrue(((RadioButton) activity.findViewById(R.id.rb_ipc_sd)).isChecked());
		assertEquals(1, camera.getStreamType());
		assertEquals(1, new DatabaseHelper(activity).queryCameras("")[0].getStreamType());
		assertPlays(activity, camera, 640);
		// and back to HD once the video plays again
		activity.findViewById(R.id.rb_ipc_hd).performClick();
		assertEquals(0, camera.getStreamType());
		assertEquals(0, new DatabaseHelper(activity).queryCameras("")[0].getStreamType());
		assertPlays(activity, camera, 640);

		activity.findViewById(R.id.hd_sd).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.streamInfo.contains("<resolution>0&0&3&3</resolution>")));
		drag((SeekBar) activity.findViewById(R.id.sb_hdsd), 20);
		assertTrue(TestUtil.waitFor(() -> activity.streamInfo.contains("<resolution>3&0&3&3</resolution>")));
	}

	// job 8
	@Test
	public void switchesTheInfraredLightAutoOnAndOff() throws Exception
	{
		MyCameraDetailActivity activity = TestUtil.playLiveView(TestUtil.addLivingRoom()).get();
		int handle = AppState.currentCamera.getHandle();

		activity.findViewById(R.id.infrare).performClick();
		assertTrue(((RadioButton) activity.findViewById(R.id.rb_ir_auto)).isChecked());
		activity.findViewById(R.id.rb_ir_on).performClick();
		assertTrue(TestUtil.waitFor(() -> infraredMode(handle) == 1 && infraredLight(handle) == 1));
		activity.findViewById(R.id.rb_ir_off).performClick();
		assertTrue(TestUtil.waitFor(() -> infraredMode(handle) == 1 && infraredLight(handle) == 0));
		activity.findViewById(R.id.rb_ir_auto).performClick();
		assertTrue(TestUtil.waitFor(() -> infraredMode(handle) == 0));
	}

	// job 9
	@Test
	public void movesZoomsAndFocusesTheLens() throws Exception
	{
		MyCameraDetailActivity activity = TestUtil.playLiveView(TestUtil.addLivingRoom()).get();
		activity.findViewById(R.id.ptz).performClick();
		assertTrue(activity.findViewById(R.id.fl_ptz).isShown());

		// up: the grey ramp at the top of the picture moves down, the colour bars come in
		assertTrue(colours(5) > 100);
		hold(activity.findViewById(R.id.imgbtn_ptz_up));
		assertTrue(TestUtil.waitFor(() -> colours(5) <= 9));
		// zoom in: fewer of the eight bars in the picture
		hold(activity.findViewById(R.id.imgbtn_ptz_zoomadd));
		assertTrue(TestUtil.waitFor(() -> colours(200) <= 5));
		// focus near: the picture blurs, the colours mix where the bars meet
		hold(activity.findViewById(R.id.btn_ptz_focusreduce));
		assertTrue(TestUtil.waitFor(() -> colours(200) > 6));
	}

	// the Nursery has neither pan, tilt and zoom nor the talk volume: the PTZ panel is refused, the talk panel has no
	// volume bar
	@Test
	public void aCameraWithoutPanTiltZoomOrTalkVolumeLacksTheirControls() throws Exception
	{
		MyCameraDetailActivity activity = TestUtil.playLiveView(TestUtil.addNurseryWithPassword()).get();

		activity.findViewById(R.id.ptz).performClick();
		assertEquals(activity.getString(R.string.live_video_no_support), TestUtil.latestToast());
		assertFalse(activity.findViewById(R.id.ptz).isEnabled());
		assertNull(activity.findViewById(R.id.fl_ptz));
		activity.findViewById(R.id.audio).performClick();
		assertTrue(activity.findViewById(R.id.rl_listen_talk).isShown());
		assertFalse(activity.findViewById(R.id.rl_talk_volume).isShown());
	}

	// the camera is playing (its picture width drawn) in the live view
	private static void assertPlays(MyCameraDetailActivity activity, CameraInfo camera, int width) throws Exception
	{
		assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.fl_loading).getVisibility() == View.GONE
				&& AppState.snapshotBitmap != null));
		assertEquals(camera.getMac(), AppState.currentCamera.getMac());
		assertEquals(width, AppState.snapshotBitmap.getWidth());
	}

	private static Intent started(MyCameraDetailActivity activity)
	{
		return shadowOf(activity).peekNextStartedActivity();
	}

	// an SD card with this many MB free
	private static void sdCard(int freeMb)
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		int blocks = freeMb * 1024 * 1024 / ShadowStatFs.BLOCK_SIZE;
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), blocks * 2, blocks, blocks);
	}

	private static void touch(View view, int action)
	{
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
				view.getWidth() / 2f, view.getHeight() / 2f, 0));
	}

	// presses the button and lets go
	private static void hold(View button)
	{
		touch(button, MotionEvent.ACTION_DOWN);
		touch(button, MotionEvent.ACTION_UP);
	}

	// how many colours a row of the picture that the live view draws has
	private static int colours(int y)
	{
		Bitmap frame = AppState.snapshotBitmap;
		int[] row = new int[frame.getWidth()];
		frame.getPixels(row, 0, row.length, 0, y, row.length, 1);
		return (int) Arrays.stream(row).distinct().count();
	}

	// drags the bar's thumb to the value and lets go
	private static void drag(SeekBar bar, int value)
	{
		float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * value / (float) bar.getMax();
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
	}

	private static int infraredMode(int handle)
	{
		Integer mode = new Integer(-1);
		FosSdkJNI.GetInfraLedConfig(handle, 1500, mode);
		return mode;
	}

	private static int infraredLight(int handle)
	{
		DevState state = new DevState();
		FosSdkJNI.GetDevState(handle, 1500, state);
		return state.infraLedState;
	}
}
