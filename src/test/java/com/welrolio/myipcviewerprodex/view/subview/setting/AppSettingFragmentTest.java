package com.welrolio.myipcviewerprodex.view.subview.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.GlobalApp;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.MainActivity;
import com.welrolio.myipcviewerprodex.view.subview.AboutDetailFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppSettingFragmentTest
{
	@Test
	public void switchesAreSavedAndReadBackAtTheNextStart()
	{
		AboutDetailFragmentActivity settings = openAppSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
		assertTrue(checked(settings.findViewById(R.id.tb_wifi_connect)));
		touch(settings.findViewById(R.id.tb_wifi_connect), 0);
		touch(settings.findViewById(R.id.tb_open_help_ui), 0);

		SharedPreferences prefs = settings.getSharedPreferences("welrolio", 0);
		assertFalse(prefs.getBoolean("wifi_only", true));
		assertFalse(prefs.getBoolean("open_help_ui", true));
		AppState.wifiOnly = AppState.openHelpUi = true;
		((GlobalApp) RuntimeEnvironment.getApplication()).onCreate(); // the next start
		assertFalse(AppState.wifiOnly);
		assertFalse(AppState.openHelpUi);
	}

	@Test
	public void wifiOnlyStopsLiveVideoOffWifi() throws Exception
	{
		TestUtil.addLivingRoom();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(TestUtil.waitFor(() -> main.findViewById(R.id.imgbtn_cameraplay) != null));
		assertTrue(AppState.wifiOnly); // as the preferences hold it (on when never set)

		ToastUtil.cancelToast(); // an earlier test's toast may still hold ToastUtil busy
		main.findViewById(R.id.imgbtn_cameraplay).performClick();
		assertEquals(main.getString(R.string.s_open_wifi), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void pushListShowsEachCameraAsThePreferencesHoldIt() throws Exception
	{
		CameraInfo livingRoom = TestUtil.addLivingRoom();
		CameraInfo nursery = TestUtil.addNursery();
		RuntimeEnvironment.getApplication().getSharedPreferences("welrolio", 0).edit().putBoolean("tb_" + livingRoom.getMac(), true).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(TestUtil.waitFor(() -> AppState.cameraList.size() == 2
				&& ((CameraInfo) AppState.cameraList.get(0)).isOnline() && ((CameraInfo) AppState.cameraList.get(1)).isOnline()));

		View list = openAppSettings(main).findViewById(R.id.lv_msg_camera);
		assertTrue(TestUtil.texts(list).containsAll(Arrays.asList("Living Room", "Nursery")));
		assertTrue(checked(list.findViewWithTag("tb_" + livingRoom.getMac())));
		assertFalse(checked(list.findViewWithTag("tb_" + nursery.getMac())));

		// a switch touched turns the camera's push on or off, kept in the preferences and shown in the list
		touch(list.findViewWithTag("tb_" + nursery.getMac()), 1000);
		touch(list.findViewWithTag("tb_" + livingRoom.getMac()), 0);
		shadowOf(Looper.getMainLooper()).idle();
		SharedPreferences prefs = list.getContext().getSharedPreferences("welrolio", 0);
		assertTrue(prefs.getBoolean("tb_" + nursery.getMac(), false));
		assertFalse(prefs.getBoolean("tb_" + livingRoom.getMac(), true));
		assertTrue(checked(list.findViewWithTag("tb_" + nursery.getMac())));
		assertFalse(checked(list.findViewWithTag("tb_" + livingRoom.getMac())));
	}

	// About tab -> app settings, as a user opens them
	static AboutDetailFragmentActivity openAppSettings(MainActivity main)
	{
		main.findViewById(R.id.rb_main_about).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.rl_app_setting).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(AboutDetailFragmentActivity.class.getName(), intent.getComponent().getClassName());
		AboutDetailFragmentActivity settings = Robolectric.buildActivity(AboutDetailFragmentActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return settings;
	}

	// a finger put down and lifted at x on a switch
	private static void touch(View toggle, float x)
	{
		long now = SystemClock.uptimeMillis();
		toggle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
		toggle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
	}

	private static boolean checked(View toggle)
	{
		return ReflectionHelpers.getField(toggle, "checked");
	}
}
