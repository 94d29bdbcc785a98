package com.welrolio.myipcviewerprodex.shadows;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

// Stand-in for the host: a Robolectric shadow that gives a SurfaceView the surface that a device's window gives it.
// Robolectric's own holder has none (getSurface() and lockCanvas() give null), so nothing can draw on it. Here the
// holder's surface is valid, lockCanvas() gives a canvas for the next picture and unlockCanvasAndPost() shows it.
@Implements(SurfaceView.class)
public class ShadowWindowSurfaceView extends ShadowSurfaceView
{
	private final WindowSurfaceHolder holder = new WindowSurfaceHolder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder()
	{
		return holder;
	}

	public static class WindowSurfaceHolder extends FakeSurfaceHolder
	{
		private final Surface surface = new Surface(new SurfaceTexture(0));
		// the picture last shown and how many have been
		public volatile Canvas shown;
		public volatile int shownCount;

		@Override
		public Surface getSurface()
		{
			return surface;
		}

		@Override
		public Canvas lockCanvas()
		{
			return new Canvas();
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas)
		{
			shown = canvas;
			shownCount++;
		}
	}
}
