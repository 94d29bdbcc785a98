package com.welrolio.myipcviewerprodex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void startShowsTheCamerasInTheDatabase() throws Exception
	{
		CameraInfo camera = new CameraInfo();
		camera.setName("Garden");
		camera.setIp("127.0.0.1");
		camera.setHttpPort(88);
		camera.setMediaPort(88);
		camera.setMac("00626E4F5A01");
		camera.setUsername("admin");
		camera.setPassword("");
		new DatabaseHelper(RuntimeEnvironment.getApplication()).addCamera(camera);

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < 50 && AppState.cameraList.isEmpty(); i++)
		{
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, AppState.cameraList.size());
		assertTrue(texts(activity.getWindow().getDecorView(), new ArrayList<String>()).contains("Garden"));
	}

	static List<String> texts(View view, List<String> texts)
	{
		if (view instanceof TextView && view.isShown())
		{
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				texts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
		return texts;
	}
}
