package com.welrolio.myipcviewerprodex;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrolio.myipcviewerprodex.view.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

// The start: runs the app under Robolectric, its host (GlobalApp, then MainActivity), prints what the screen shows
// and writes target/screenshot.png. Run with: mvn -q test-compile exec:java
public class AppLauncher
{
	public static void main(String[] args)
	{
		Result result = JUnitCore.runClasses(Screen.class);
		for (Failure failure : result.getFailures())
		{
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Screen
	{
		@Test
		public void show() throws Exception
		{
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			// let the camera list load from the database and the cameras log in
			for (int i = 0; i < 30; i++)
			{
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
			}
			View root = activity.getWindow().getDecorView();
			root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 720, 1280);
			print(root);
			Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File file = new File("target/screenshot.png");
			file.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(file))
			{
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screenshot: " + file.getPath());
		}

		private static void print(View view)
		{
			if (!view.isShown())
			{
				return;
			}
			if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			{
				System.out.println(((TextView) view).getText());
			}
			if (view instanceof ViewGroup)
			{
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				{
					print(((ViewGroup) view).getChildAt(i));
				}
			}
		}
	}
}
