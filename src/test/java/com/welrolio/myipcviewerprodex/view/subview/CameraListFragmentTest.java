package com.welrolio.myipcviewerprodex.view.subview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// the camera list of MainActivity (issue 12)
@RunWith(RobolectricTestRunner.class)
public class CameraListFragmentTest
{
	private MainActivity activity;
	private View screen;

	// job 2: a camera stored after the list was shown appears once the list is pulled down
	@Test
	public void pullToRefreshReloadsTheListFromTheDatabase() throws Exception
	{
		showList();
		TestUtil.addNursery();
		PullToRefreshListView list = activity.findViewById(R.id.lv_mycameras);
		float x = list.getWidth() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
		for (int y = 50; y <= 810; y += 40)
		{
			list.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(0, 900, MotionEvent.ACTION_UP, x, 810, 0));

		assertTrue(TestUtil.waitFor(() -> TestUtil.texts(screen).contains("Nursery")));
		assertFalse(list.isRefreshing());
	}

	// job 3: the "+" of the title bar and the tile after the last camera
	@Test
	public void addButtonAndAddTileOpenTheAddScreen() throws Exception
	{
		showList();
		activity.findViewById(R.id.btn_navigate_rightadd).performClick();
		assertEquals(IPCameraAddActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		ListView rows = ((PullToRefreshListView) activity.findViewById(R.id.lv_mycameras)).getRefreshableView();
		for (int i = 0; i < rows.getChildCount(); i++)
		{
			View tile = rows.getChildAt(i).findViewById(R.id.imgv_addcamera);
			if (tile != null && tile.isShown())
			{
				assertTrue(tile.getWidth() > 0 && tile.getHeight() > 0);
				tile.performClick();
			}
		}
		TestUtil.waitFor(() -> true);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(IPCameraAddActivity.class.getName(), next.getComponent().getClassName());
	}

	// job 9: the new name goes to the database and the list
	@Test
	public void renameStoresAndShowsTheNewName() throws Exception
	{
		CameraInfo camera = showList();
		rename(camera, "Hall");

		assertTrue(TestUtil.waitFor(() -> TestUtil.texts(screen).contains("Hall")));
		assertEquals("Hall", new DatabaseHelper(activity).findCameraByMac(camera.getMac()).getName());
		assertEquals(activity.getString(R.string.mycamera_modify_dev_name_succ), TestUtil.latestToast());
	}

	// an empty name and one with other characters are refused: the dialog stays, nothing is stored
	@Test
	public void renameRefusesAnEmptyOrInvalidName() throws Exception
	{
		CameraInfo camera = showList();
		Dialog dialog = rename(camera, " ");
		assertEquals(activity.getString(R.string.mycamera_new_device_name), TestUtil.latestToast());

		((EditText) dialog.findViewById(R.id.et_wifi_dialog)).setText("Hall #1");
		dialog.findViewById(R.id.bn_wifi_add).performClick();
		assertEquals(activity.getString(R.string.mycamera_new_name) + activity.getString(R.string.mycamera_device_name_err), TestUtil.latestToast());

		assertTrue(dialog.isShowing());
		assertEquals("Living Room", new DatabaseHelper(activity).findCameraByMac(camera.getMac()).getName());
	}

	// job 11: a message broadcast refreshes the unread counts of the list (none stored: no badge)
	@Test
	public void messageBroadcastRefreshesTheBadges() throws Exception
	{
		CameraInfo camera = showList();
		View badge = screen.findViewWithTag("tvcount_" + camera.getMac());
		badge.setVisibility(View.VISIBLE);

		activity.sendBroadcast(new Intent("com.welrolio.myipcviewer.action_warning_msg_received"));
		TestUtil.waitFor(() -> true);

		assertEquals(View.GONE, screen.findViewWithTag("tvcount_" + camera.getMac()).getVisibility());
	}

	// the list with the Living Room, once its state is shown
	private CameraInfo showList() throws InterruptedException
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		screen = activity.getWindow().getDecorView();
		assertTrue(TestUtil.waitFor(() -> TestUtil.texts(screen).contains("Online")));
		return camera;
	}

	// the edit button of the camera's row, the name typed into the dialog, OK
	private Dialog rename(CameraInfo camera, String name)
	{
		View row = screen.findViewWithTag(camera.getMac());
		while (row.findViewById(R.id.rl_edit) == null)
		{
			row = (ViewGroup) row.getParent();
		}
		row.findViewById(R.id.rl_edit).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_wifi_dialog)).setText(name);
		dialog.findViewById(R.id.bn_wifi_add).performClick();
		return dialog;
	}
}
