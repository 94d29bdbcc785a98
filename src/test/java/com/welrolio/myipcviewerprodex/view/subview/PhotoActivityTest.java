package com.welrolio.myipcviewerprodex.view.subview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.MainActivity;
import com.welrolio.myipcviewerprodex.view.subview.photo.PhotoBrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest
{
	private CameraInfo camera;
	private File[] photos; // four of May 2024, one of April
	private File video;
	private PhotoActivity activity;

	@Before
	public void openTheCamerasPhotos() throws Exception
	{
		camera = TestUtil.addLivingRoom();
		photos = photos("2024-05-01-10-00-00", "2024-05-02-10-00-00", "2024-05-03-10-00-00", "2024-05-04-10-00-00", "2024-04-30-10-00-00");
		video = video("2024-05-05-10-00-00");
		activity = openFromTheList();
	}

	@Test
	public void browsesThePhotosAndVideosByMonth()
	{
		List<String> photoTab = TestUtil.texts(activity.findViewById(R.id.ll_photo));
		assertTrue(photoTab.containsAll(Arrays.asList("2024-05 (4)", "2024-04 (1)")));
		for (File photo : photos)
		{
			assertTrue(cell(photo).isShown());
		}
		assertFalse(activity.findViewById(R.id.ll_video).isShown());

		activity.findViewById(R.id.imgbtn_video).performClick();
		idle();
		assertFalse(activity.findViewById(R.id.ll_photo).isShown());
		assertEquals(Arrays.asList("2024-05 (1)"), TestUtil.texts(activity.findViewById(R.id.ll_video)));
		assertTrue(cell(video).isShown());

		activity.findViewById(R.id.imgbtn_picture).performClick();
		idle();
		assertTrue(activity.findViewById(R.id.ll_photo).isShown());
		assertFalse(activity.findViewById(R.id.ll_video).isShown());
	}

	// the browser opens at the photo tapped and pages through the camera's photos in the order the screen lists them
	@Test
	public void tappingAPhotoOpensItInTheBrowser()
	{
		List<String> listed = new ArrayList<>();
		for (Object row : activity.pictureItems)
		{
			if (row instanceof String[])
			{
				listed.addAll(Arrays.asList((String[]) row));
			}
		}
		cell(photos[1]).performClick();
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PhotoBrowserActivity.class.getName(), intent.getComponent().getClassName());

		PhotoBrowserActivity browser = Robolectric.buildActivity(PhotoBrowserActivity.class, intent).setup().get();
		idle();
		ViewPager pager = (ViewPager) browser.findViewById(R.id.vp_photo_browser);
		assertEquals(listed.indexOf(photos[1].getAbsolutePath()), pager.getCurrentItem());
		assertEquals(33, shown(pager).getWidth());
		assertEquals(photos.length, pager.getAdapter().getCount());
		for (int page = 0; page < listed.size(); page++)
		{
			pager.setCurrentItem(page);
			idle();
			assertEquals(32 + Arrays.asList(photos).indexOf(new File(listed.get(page))), shown(pager).getWidth());
		}
	}

	// the picture on the pager's current page (the page object its adapter made for that position)
	private static Bitmap shown(ViewPager pager)
	{
		for (Object page : (List<?>) ReflectionHelpers.getField(pager, "mItems"))
		{
			if ((int) ReflectionHelpers.getField(page, "position") == pager.getCurrentItem())
			{
				return ((BitmapDrawable) ((ImageView) ReflectionHelpers.getField(page, "object")).getDrawable()).getBitmap();
			}
		}
		return null;
	}

	@Test
	public void tappingAVideoPlaysIt()
	{
		activity.findViewById(R.id.imgbtn_video).performClick();
		idle();
		cell(video).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.fromFile(video), intent.getData());
		assertEquals("video/*", intent.getType());
	}

	@Test
	public void selectsSingleItemsThenAllThenCancels()
	{
		cell(photos[0]).performLongClick();
		cell(photos[1]).performClick();
		cell(photos[0]).performClick();
		idle();
		assertTrue(activity.findViewById(R.id.rl_operfile).isShown());
		assertFalse(check(photos[0]).isChecked());
		assertTrue(check(photos[1]).isChecked());

		activity.findViewById(R.id.btn_allchoose).performClick();
		for (File photo : photos)
		{
			assertTrue(check(photo).isShown() && check(photo).isChecked());
		}

		activity.findViewById(R.id.btn_cancel).performClick();
		assertFalse(activity.findViewById(R.id.rl_operfile).isShown());
		for (File photo : photos)
		{
			assertFalse(check(photo).isShown());
		}
	}

	@Test
	public void sharesOnePhotoOrSeveral()
	{
		cell(photos[0]).performLongClick();
		idle();
		activity.findViewById(R.id.btn_share).performClick();
		Intent one = shared();
		assertEquals(Intent.ACTION_SEND, one.getAction());
		assertEquals("image/jpeg", one.getType());
		assertEquals(Uri.fromFile(photos[0]), one.getParcelableExtra(Intent.EXTRA_STREAM));

		cell(photos[4]).performClick();
		activity.findViewById(R.id.btn_share).performClick();
		Intent several = shared();
		assertEquals(Intent.ACTION_SEND_MULTIPLE, several.getAction());
		assertEquals(Arrays.asList(Uri.fromFile(photos[0]), Uri.fromFile(photos[4])), several.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void sharesAVideo()
	{
		activity.findViewById(R.id.imgbtn_video).performClick();
		idle();
		cell(video).performLongClick();
		idle();
		assertTrue(activity.findViewById(R.id.btn_share).isShown());
		activity.findViewById(R.id.btn_share).performClick();
		Intent shared = shared();
		assertEquals(Intent.ACTION_SEND, shared.getAction());
		assertEquals("video/*", shared.getType());
		assertEquals(Uri.fromFile(video), shared.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void deletesTheSelectedAfterTheConfirmationOnly()
	{
		cell(photos[0]).performLongClick();
		cell(photos[4]).performClick();
		idle();

		activity.findViewById(R.id.btn_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		for (File photo : photos)
		{
			assertTrue(photo.exists());
		}

		activity.findViewById(R.id.btn_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(photos[0].exists());
		assertFalse(photos[4].exists());
		assertTrue(photos[1].exists() && photos[2].exists() && photos[3].exists());
		assertEquals(Arrays.asList("2024-05 (3)"), TestUtil.texts(activity.findViewById(R.id.lv_photo)));
		assertFalse(activity.findViewById(R.id.rl_operfile).isShown());
		assertEquals(2, shadowOf(activity.getApplication()).getBroadcastIntents().stream()
				.filter(scan -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(scan.getAction())).count());

		activity.findViewById(R.id.imgbtn_video).performClick();
		idle();
		cell(video).performLongClick();
		idle();
		activity.findViewById(R.id.btn_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(video.exists());
		assertEquals(Arrays.asList("No videos"), TestUtil.texts(activity.findViewById(R.id.ll_video)));
	}

	@Test
	public void shareAndDeleteWantASelection()
	{
		cell(photos[0]).performLongClick();
		cell(photos[0]).performClick();
		idle();
		activity.findViewById(R.id.btn_delete).performClick();
		activity.findViewById(R.id.btn_share).performClick();
		assertEquals("No pictures are selected", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	// the photo button of the camera's row in the camera list, then the screen it starts
	private PhotoActivity openFromTheList() throws Exception
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(TestUtil.waitFor(() -> main.findViewById(R.id.imgbtn_pic) != null));
		main.findViewById(R.id.imgbtn_pic).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(PhotoActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
	}

	// a photo's or video's cell on the shown tab, and its check box
	private View cell(File file)
	{
		return activity.getWindow().getDecorView().findViewWithTag("iv_" + file.getAbsolutePath());
	}

	private CheckBox check(File file)
	{
		return (CheckBox) activity.getWindow().getDecorView().findViewWithTag("cb_" + file.getAbsolutePath());
	}

	// what the share button handed to the chooser
	private Intent shared()
	{
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	private static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	// small JPEG photos as the live view saves them (appDir/Image/<mac>/<yyyy-MM-dd-HH-mm-ss>.jpg), each a pixel wider than
	// the one before
	private File[] photos(String... names) throws Exception
	{
		File[] files = new File[names.length];
		File dir = new File(AppState.appDir + "Image" + File.separator + camera.getMac());
		dir.mkdirs();
		for (int i = 0; i < names.length; i++)
		{
			files[i] = new File(dir, names[i] + ".jpg");
			try (FileOutputStream out = new FileOutputStream(files[i]))
			{
				Bitmap.createBitmap(32 + i, 18, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
			}
		}
		return files;
	}

	// a recording where the live view saves it: appDir/Video/<mac>/<yyyy-MM-dd-HH-mm-ss>.mp4 (the screen reads no frame of it)
	private File video(String name) throws Exception
	{
		File dir = new File(AppState.appDir + "Video" + File.separator + camera.getMac());
		dir.mkdirs();
		File file = new File(dir, name + ".mp4");
		try (FileOutputStream out = new FileOutputStream(file))
		{
			out.write(new byte[1024]);
		}
		return file;
	}
}
