package com.welrolio.myipcviewerprodex.view.subview.add;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

// issue 12 job 10
@RunWith(RobolectricTestRunner.class)
public class ResetGuideTest
{
	// the link of the Wi-Fi setup screen opens the guide; swiping pages through its three pictures
	@Test
	public void resetGuidePagesThroughItsPictures() throws Exception
	{
		AddSteps.onWifi();
		FosSdkJNI.StopDiscovery();
		IPCamera_QR qr = AddSteps.byUid("SIMCAM0000000000A111", IPCamera_QR.class).get();
		qr.findViewById(R.id.btn_reset_guid).performClick();
		ResetGuide guide = Robolectric.buildActivity(ResetGuide.class, AddSteps.started(qr)).setup().get();
		ViewPager pages = guide.findViewById(R.id.vp_reset_guide);

		assertEquals(R.drawable.reset_guide_1, shownPicture(pages));
		swipeLeft(pages);
		assertEquals(R.drawable.reset_guide_2, shownPicture(pages));
		swipeLeft(pages);
		assertEquals(R.drawable.reset_guide_3, shownPicture(pages));
		swipeLeft(pages);
		assertEquals(R.drawable.reset_guide_3, shownPicture(pages));
	}

	private static void swipeLeft(ViewPager pages)
	{
		long start = SystemClock.uptimeMillis();
		float y = pages.getHeight() / 2f;
		pages.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, pages.getWidth() - 10, y, 0));
		for (int i = 1; i <= 10; i++)
		{
			pages.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, pages.getWidth() - 10 - i * 25, y, 0));
		}
		pages.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, pages.getWidth() - 260, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	// the picture of the page in view (the pages lie side by side)
	private static int shownPicture(ViewPager pages)
	{
		for (int i = 0; i < pages.getChildCount(); i++)
		{
			View page = pages.getChildAt(i);
			if (page.getLeft() == pages.getCurrentItem() * pages.getWidth())
			{
				return shadowOf(page.getBackground()).getCreatedFromResId();
			}
		}
		return 0;
	}
}
