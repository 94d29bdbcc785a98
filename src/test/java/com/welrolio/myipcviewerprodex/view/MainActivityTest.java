package com.welrolio.myipcviewerprodex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	// issue 12 job 1: each camera of the database with its name, its online state (CameraLoginTask) and its snapshot
	// (FrameLoadTask: NetSnap, kept in .FrameCache)
	@Test
	public void startShowsTheCamerasInTheDatabase() throws Exception
	{
		TestUtil.addLivingRoom();
		TestUtil.addNursery();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View screen = activity.getWindow().getDecorView();

		assertTrue(TestUtil.waitFor(() -> Collections.indexOfSubList(TestUtil.texts(screen),
				Arrays.asList("Living Room", "Photos", "Play", "Online", "Nursery", "Photos", "Play", "Online")) >= 0));
		assertTrue(TestUtil.waitFor(() -> snapshotWidth(screen, "00626E000001") == 640 && snapshotWidth(screen, "00626E000002") == 320));
		assertTrue(new File(AppState.appDir + ".FrameCache/00626E000001.jpg").exists());
		assertEquals(2, AppState.cameraList.size());
		// the phone's unique id is not the placeholder address every phone reports
		assertNotEquals("02:00:00:00:00:00", activity.getSharedPreferences("welrolio", 0).getString("deviceunique", ""));
	}

	// a camera that does not answer stays offline and keeps the default picture
	@Test
	public void aCameraThatDoesNotAnswerIsOffline() throws Exception
	{
		TestUtil.add("Garage", 8089, "00626E000009", "", "admin");
		TestUtil.addLivingRoom();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View screen = activity.getWindow().getDecorView();

		assertTrue(TestUtil.waitFor(() -> snapshotWidth(screen, "00626E000001") == 640));
		assertTrue(Collections.indexOfSubList(TestUtil.texts(screen), Arrays.asList("Garage", "Photos", "Play", "Offline", "Living Room", "Photos", "Play", "Online")) >= 0);
		assertEquals(0, snapshotWidth(screen, "00626E000009"));
		assertFalse(new File(AppState.appDir + ".FrameCache/00626E000009.jpg").exists());
	}

	private static int snapshotWidth(View screen, String mac)
	{
		Drawable picture = ((ImageView) screen.findViewWithTag("img_" + mac)).getDrawable();
		return picture instanceof BitmapDrawable ? ((BitmapDrawable) picture).getBitmap().getWidth() : 0;
	}
}
