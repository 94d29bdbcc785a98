package com.welrolio.myipcviewerprodex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrolio.myipcviewerprodex.database.DatabaseHelper;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

// What the tests share: the stand-in's cameras stored as the app stores them, and waiting for the app's worker threads
public class TestUtil
{
	// cam1 of stubs/data/sdk-cameras.properties ("Living Room", admin/admin123), saved in the app's database
	public static CameraInfo addLivingRoom()
	{
		return add("Living Room", 8081, "00626E000001", "SIMCAM0000000000A111", "admin123");
	}

	// cam2 ("Nursery", admin with a blank password)
	public static CameraInfo addNursery()
	{
		return add("Nursery", 8082, "00626E000002", "SIMCAM0000000000C222", "");
	}

	static CameraInfo add(String name, int port, String mac, String uid, String password)
	{
		CameraInfo camera = new CameraInfo();
		camera.setName(name);
		camera.setIp("127.0.0.1");
		camera.setHttpPort(port);
		camera.setMediaPort(port);
		camera.setMac(mac);
		camera.setUid(uid);
		camera.setUsername("admin");
		camera.setPassword(password);
		new DatabaseHelper(RuntimeEnvironment.getApplication()).addCamera(camera);
		return camera;
	}

	// runs the main looper until the condition holds (the app's workers run on real threads), 10 s at most
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException
	{
		for (int i = 0; i < 100; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
			{
				return true;
			}
			Thread.sleep(100);
		}
		return false;
	}

	// the texts of the shown TextViews under a view
	public static List<String> texts(View view)
	{
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts)
	{
		if (view instanceof TextView && view.isShown())
		{
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
