package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModifyCameraPasswordFragmentTest
{
	@Test
	public void changesTheAccountOnTheCameraAndInTheDatabase() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = openModify(camera);

		enter(activity, "admin123", "owner", "n3w-Pass");

		assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.item_modify_name_pass) != null));
		assertEquals(activity.getString(R.string.mycamera_modify_dev_name_succ), TestUtil.latestToast());
		CameraInfo stored = new DatabaseHelper(activity).findCameraByUid(camera.getUid());
		assertEquals("owner", stored.getUsername());
		assertEquals("n3w-Pass", stored.getPassword());
		assertEquals(0, TestUtil.login(8081, "owner", "n3w-Pass"));
	}

	// the old password must be the camera's
	@Test
	public void aWrongOldPasswordIsRefused() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = openModify(camera);

		enter(activity, "admin321", "owner", "n3w-Pass");

		assertEquals(activity.getString(R.string.s_old_pwd_err), TestUtil.latestToast());
		assertEquals("admin", new DatabaseHelper(activity).findCameraByUid(camera.getUid()).getUsername());
		assertEquals(0, TestUtil.login(8081, "admin", "admin123"));
	}

	private static MyCameraDetailFragmentActivity openModify(CameraInfo camera) throws Exception
	{
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);
		activity.findViewById(R.id.item_modify_name_pass).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.et_old_pwd) != null));
		return activity;
	}

	private static void enter(MyCameraDetailFragmentActivity activity, String oldPassword, String name, String password)
	{
		((EditText) activity.findViewById(R.id.et_old_pwd)).setText(oldPassword);
		((EditText) activity.findViewById(R.id.et_new_name)).setText(name);
		((EditText) activity.findViewById(R.id.et_new_pwd)).setText(password);
		activity.findViewById(R.id.btn_navigate_right_modifyok).performClick();
	}
}
