package com.welrolio.myipcviewerprodex.view.subview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.MusicPlayStateInfo;
import com.daltavia.sdk.ResetPointList;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

// The live view's controls (issue 13, jobs 10 to 19), each on a camera that plays
@RunWith(RobolectricTestRunner.class)
public class MyCameraDetailControlsTest
{
	@Test
	public void presetsListGoToAddAndDelete() throws Exception
	{
		MyCameraDetailActivity activity = openCruisePanel();
		int handle = activity.camera.getHandle();
		activity.presetSpinner.setSelection(1);
		activity.findViewById(R.id.imgbtn_preset_run).performClick();
		assertTrue(TestUtil.waitFor(() -> value(handle, "tilt").equals("100")));

		activity.findViewById(R.id.imgbtn_preset_add).performClick();
		activity.nameInput.setText("Door");
		activity.presetNameDialog.findViewById(R.id.bn_wifi_add).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.presetSpinner.getCount() == 5));
		assertFalse(activity.presetNameDialog.isShowing());
		assertEquals("Door", activity.presetSpinner.getItemAtPosition(4));

		activity.presetSpinner.setSelection(4);
		activity.findViewById(R.id.imgbtn_preset_reduce).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.presetSpinner.getCount() == 4));
		ResetPointList presets = new ResetPointList();
		FosSdkJNI.PTZGetPresetPointList(handle, 1500, presets);
		assertEquals(4, presets.pointCnt);
	}

	@Test
	public void presetNamesAreCheckedAndDefaultPresetsStay() throws Exception
	{
		MyCameraDetailActivity activity = openCruisePanel();
		activity.findViewById(R.id.imgbtn_preset_add).performClick();
		assertTrue(toast(() -> activity.presetNameDialog.findViewById(R.id.bn_wifi_add).performClick(),
				R.string.live_video_please_input_preset_name));
		activity.nameInput.setText("TopMost");
		assertTrue(toast(() -> activity.presetNameDialog.findViewById(R.id.bn_wifi_add).performClick(),
				R.string.live_video_preset_name_is_exist));
		assertTrue(activity.presetNameDialog.isShowing());
		activity.presetNameDialog.findViewById(R.id.bn_wifi_cancle).performClick();
		assertFalse(activity.presetNameDialog.isShowing());

		assertTrue(toast(() -> activity.findViewById(R.id.imgbtn_preset_reduce).performClick(),
				R.string.live_video_cannot_del_default_preset));
		assertEquals(4, activity.presetSpinner.getCount());
	}

	@Test
	public void cruiseStartsAndStops() throws Exception
	{
		MyCameraDetailActivity activity = openCruisePanel();
		int handle = activity.camera.getHandle();
		assertEquals(2, activity.cruiseSpinner.getCount());
		activity.cruiseSpinner.setSelection(1);
		activity.findViewById(R.id.imgbtn_cruise_run).performClick();
		assertTrue(TestUtil.waitFor(() -> "Horizontal".equals(value(handle, "cruising"))));
		activity.findViewById(R.id.imgbtn_cruise_stop).performClick();
		assertTrue(TestUtil.waitFor(() -> value(handle, "cruising") == null));
	}

	// the camera's picture is mirrored already: the panel shows it at its first opening, a click turns it off
	// a camera without cruise maps is asked three times, then the panel says it has none
	@Test
	public void cruiseMapsAreAskedForThreeTimesAtMost() throws Exception
	{
		MyCameraDetailActivity activity = play(TestUtil.addLivingRoom()).get();
		TestUtil.setCameraValue(activity.camera.getHandle(), "cruises", "");
		activity.findViewById(R.id.cruise).performClick();

		assertTrue(TestUtil.waitFor(() -> activity.getString(R.string.live_video_get_cuise_map_fail).equals(TestUtil.latestToast())));
		assertEquals(0, activity.cruiseSpinner.getCount());
	}

	@Test
	public void mirrorAndFlip() throws Exception
	{
		int camera = FosSdkJNI.Create2("127.0.0.1", "", "", "admin", "admin123", 8081, 8081, 0, 0, "", 0, 1);
		FosSdkJNI.Login(camera, new Integer(-1), 1500);
		FosSdkJNI.MirrorVideo(camera, 1, 1500);
		FosSdkJNI.Release(camera);
		MyCameraDetailActivity activity = play(TestUtil.addLivingRoom()).get();
		int handle = activity.camera.getHandle();
		assertTrue(TestUtil.waitFor(() -> activity.mirrorState == 1));
		activity.findViewById(R.id.mirrorflip).performClick();
		assertTrue(activity.findViewById(R.id.mirror).isSelected());
		activity.findViewById(R.id.mirror).performClick();
		activity.findViewById(R.id.flip).performClick();
		// the camera reports the new picture orientation (event 7)
		assertTrue(TestUtil.waitFor(() -> activity.mirrorState == 0 && activity.flipState == 1));
		assertEquals("0", value(handle, "mirror"));
		assertEquals("1", value(handle, "flip"));
		assertFalse(activity.findViewById(R.id.mirror).isSelected());
		assertTrue(activity.findViewById(R.id.flip).isSelected());
	}

	@Test
	public void musicPlaysSkipsAndChangesVolume() throws Exception
	{
		MyCameraDetailActivity activity = play(TestUtil.addNurseryWithPassword()).get();
		int handle = activity.camera.getHandle();
		activity.findViewById(R.id.music).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.musicState != null && activity.volumeBar.getProgress() == 50));
		assertEquals("Lullabies", activity.musicState.listName);

		activity.findViewById(R.id.imgv_play).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.musicState.isPlaying == 1));
		activity.findViewById(R.id.imgv_next).performClick();
		assertTrue(TestUtil.waitFor(() -> music(handle).index == 1));
		activity.findViewById(R.id.imgv_pre).performClick();
		activity.findViewById(R.id.imgv_pre).performClick();
		assertTrue(TestUtil.waitFor(() -> music(handle).index == 2));

		activity.volumeBar.setProgress(30);
		activity.onStopTrackingTouch(activity.volumeBar);
		Integer volume = new Integer(-1);
		assertTrue(TestUtil.waitFor(() -> FosSdkJNI.GetAudioVolume(handle, 1500, volume) == 0 && volume == 30));

		activity.findViewById(R.id.imgv_play).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.musicState.isPlaying == 0 && music(handle).isPlaying == 0));
	}

	@Test
	public void controlsFollowTheCamera() throws Exception
	{
		MyCameraDetailActivity activity = play(TestUtil.addLivingRoom()).get();
		assertTrue(activity.findViewById(R.id.cruise).isEnabled());
		assertFalse(activity.findViewById(R.id.music).isEnabled());
	}

	@Test
	public void oneKeyAlarmTurnsOnAndOff() throws Exception
	{
		MyCameraDetailActivity activity = play(TestUtil.addLivingRoom()).get();
		View defence = activity.findViewById(R.id.defence);
		assertTrue(defence.isEnabled());
		defence.performClick();
		assertTrue(TestUtil.waitFor(() -> activity.oneKeyAlarmOn));
		assertTrue(activity.defenceIcon.isSelected());
		defence.performClick();
		assertTrue(TestUtil.waitFor(() -> !activity.oneKeyAlarmOn));
		assertFalse(activity.defenceIcon.isSelected());
	}

	@Test
	public void fullscreenHidesTheControlsAfterATimeAndGoesBack() throws Exception
	{
		ActivityController<MyCameraDetailActivity> live = play(TestUtil.addLivingRoom());
		MyCameraDetailActivity activity = live.get();
		activity.findViewById(R.id.iv_fullscreen).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
		rotate(live, "land");
		assertEquals(View.GONE, activity.findViewById(R.id.i_bar).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.fl_button).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(View.GONE, activity.fullscreenButton.getVisibility());

		touch(activity.surfaceView);
		assertEquals(View.VISIBLE, activity.bottomButtons.getVisibility());
		assertEquals(View.VISIBLE, activity.fullscreenButton.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(View.GONE, activity.bottomButtons.getVisibility());
		assertEquals(View.GONE, activity.fullscreenButton.getVisibility());

		touch(activity.surfaceView);
		activity.findViewById(R.id.iv_fullscreen).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
		rotate(live, "port");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.i_bar).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_button).getVisibility());
	}

	@Test
	public void trafficMeterCountsWhilePlaying() throws Exception
	{
		MyCameraDetailActivity activity = play(TestUtil.addLivingRoom()).get();
		assertEquals(View.VISIBLE, activity.netFlowLayout.getVisibility());
		// what came in since the meter's last update, every two seconds
		assertTrue(TestUtil.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return activity.netFlowText.getText().toString().matches("[0-9.]+[KMG]B");
		}));
	}

	// the LED and night light states the live view has read go to the settings (the night light's only where the
	// camera has one)
	@Test
	public void settingsOpenAndComeBackToTheVideo() throws Exception
	{
		ActivityController<MyCameraDetailActivity> live = play(TestUtil.addLivingRoom());
		MyCameraDetailActivity activity = live.get();
		assertTrue(TestUtil.waitFor(() -> activity.ledOpen == 1));
		activity.findViewById(R.id.btn_navigate_right).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MyCameraDetailFragmentActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("it_isOpenLed", -1));
		assertFalse(intent.hasExtra("it_isOpenNightLight"));
		live.pause().stop();
		assertEquals(View.GONE, activity.netFlowLayout.getVisibility());

		MyCameraDetailFragmentActivity settings = Robolectric.buildActivity(MyCameraDetailFragmentActivity.class, intent).setup().get();
		settings.findViewById(R.id.btn_navigate_left).performClick();
		Intent back = shadowOf(settings).getNextStartedActivity();
		assertTrue(settings.isFinishing());
		assertEquals(MyCameraDetailActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(1, back.getIntExtra("it_isOpenLed", -1));

		// the live view is single-task: the intent comes back to it (onNewIntent), on its way to the front again
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, activity.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
		live.restart().newIntent(back).resume();
		View loading = activity.findViewById(R.id.fl_loading);
		assertEquals(View.VISIBLE, loading.getVisibility());
		assertTrue(TestUtil.waitFor(() -> loading.getVisibility() == View.GONE));
		assertEquals(1, activity.ledOpen);
	}

	@Test
	public void pinchZoomsAndDragMovesTheVideo() throws Exception
	{
		MyCameraDetailActivity activity = play(TestUtil.addLivingRoom()).get();
		View video = activity.surfaceView;
		int width = video.getWidth();
		int left = video.getLeft();
		assertTrue(width > 0);

		long down = SystemClock.uptimeMillis();
		activity.liveVideoFrame.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
		activity.liveVideoFrame.dispatchTouchEvent(pinch(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20));
		activity.liveVideoFrame.dispatchTouchEvent(pinch(down, MotionEvent.ACTION_MOVE, 60));
		activity.liveVideoFrame.dispatchTouchEvent(pinch(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60));
		activity.liveVideoFrame.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, 100, 100, 0));
		assertTrue(video.getWidth() > width);
		assertTrue(video.getLeft() < left);

		int zoomedLeft = video.getLeft();
		down = SystemClock.uptimeMillis();
		activity.liveVideoFrame.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
		activity.liveVideoFrame.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, 150, 100, 0));
		activity.liveVideoFrame.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, 150, 100, 0));
		assertTrue(video.getLeft() > zoomedLeft);
		// the picture keeps its place while the video plays on; the drag moves the picture, not the camera
		int draggedLeft = video.getLeft();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(draggedLeft, video.getLeft());
		assertEquals("0", value(activity.camera.getHandle(), "pan"));
	}

	// the live view on the camera, playing
	private static ActivityController<MyCameraDetailActivity> play(CameraInfo camera) throws InterruptedException
	{
		ActivityController<MyCameraDetailActivity> live = TestUtil.playLiveView(camera);
		assertTrue(TestUtil.waitFor(() -> live.get().controlsReady && live.get().camera.getProductAllInfo() != null));
		return live;
	}

	// the Living Room's cruise panel with its presets and cruise maps
	private static MyCameraDetailActivity openCruisePanel() throws InterruptedException
	{
		MyCameraDetailActivity activity = play(TestUtil.addLivingRoom()).get();
		activity.findViewById(R.id.cruise).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.presetSpinner.getCount() == 4 && activity.cruiseSpinner.getCount() == 2));
		return activity;
	}

	private static MusicPlayStateInfo music(int handle)
	{
		MusicPlayStateInfo info = new MusicPlayStateInfo();
		FosSdkJNI.GetMusicPlayState(handle, 1500, info);
		return info;
	}

	private static String value(int handle, String key)
	{
		try
		{
			return TestUtil.cameraValue(handle, key);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	// does the action, then waits for the toast with the text
	private static boolean toast(Runnable action, int text) throws InterruptedException
	{
		ToastUtil.cancelToast();
		ShadowToast.reset();
		action.run();
		String expected = RuntimeEnvironment.getApplication().getString(text);
		return TestUtil.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
	}

	// the device turned: the system changes the configuration (the activity handles it itself)
	private static void rotate(ActivityController<MyCameraDetailActivity> live, String orientation)
	{
		RuntimeEnvironment.setQualifiers("+" + orientation);
		live.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
		shadowOf(Looper.getMainLooper()).idle();
	}

	// a finger put on the view
	private static void touch(View view)
	{
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
	}

	// two fingers on a line through (100, 100), each the distance from it
	private static MotionEvent pinch(long down, int action, int distance)
	{
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		ids[1].id = 1;
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		at[0].x = 100 - distance;
		at[0].y = 100;
		at[1].x = 100 + distance;
		at[1].y = 100;
		return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
