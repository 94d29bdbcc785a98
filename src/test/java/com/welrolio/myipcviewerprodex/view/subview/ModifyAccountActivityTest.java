package com.welrolio.myipcviewerprodex.view.subview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.daltavia.sdk.FosResult;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// the new account a camera with a blank password must get (issue 12 job 7); the live view opens this screen for
// such a camera (MyCameraDetailActivityTest)
@RunWith(RobolectricTestRunner.class)
public class ModifyAccountActivityTest
{
	// the Nursery (admin, blank password) gets parent/night42 (typed with spaces around): changed on the camera and
	// stored as the camera has it
	@Test
	public void aBlankPasswordCameraGetsANewAccount() throws Exception
	{
		ModifyAccountActivity screen = open(TestUtil.addNursery());
		enter(screen, " parent", "night42 ", "night42 ");

		assertTrue(TestUtil.waitFor(screen::isFinishing));
		CameraInfo stored = new DatabaseHelper(screen).findCameraByMac("00626E000002");
		assertEquals("parent", stored.getUsername());
		assertEquals("night42", stored.getPassword());
		assertEquals(FosResult.FOSCMDRET_OK, TestUtil.login(8082, "parent", "night42"));
		assertEquals(FosResult.FOSUSRRET_USRNAMEORPWD_ERR, TestUtil.login(8082, "admin", ""));
	}

	// a blank user name and passwords that differ are refused: the camera and the database keep the old account
	@Test
	public void aBlankUserOrDifferentPasswordsAreRefused() throws Exception
	{
		ModifyAccountActivity screen = open(TestUtil.addNursery());
		enter(screen, "", "night42", "night42");
		assertEquals(screen.getString(R.string.s_blank_username), TestUtil.latestToast());
		// ToastUtil shows the next warning once this one is gone
		Thread.sleep(100);
		enter(screen, "parent", "night42", "night24");
		assertEquals(screen.getString(R.string.accountedit_pwd_not_match), TestUtil.latestToast());

		assertFalse(screen.isFinishing());
		assertEquals("", new DatabaseHelper(screen).findCameraByMac("00626E000002").getPassword());
		assertEquals(FosResult.FOSCMDRET_OK, TestUtil.login(8082, "admin", ""));
	}

	// the screen for the camera the live view has open
	private static ModifyAccountActivity open(CameraInfo camera)
	{
		AppState.currentCamera = camera;
		return Robolectric.buildActivity(ModifyAccountActivity.class).setup().get();
	}

	private static void enter(ModifyAccountActivity screen, String user, String password, String confirm)
	{
		((EditText) screen.findViewById(R.id.et_modify_user)).setText(user);
		((EditText) screen.findViewById(R.id.et_modify_pwd)).setText(password);
		((EditText) screen.findViewById(R.id.et_modify_pwd_confirm)).setText(confirm);
		screen.findViewById(R.id.btn_conn).performClick();
	}
}
