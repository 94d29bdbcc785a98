package com.welrolio.myipcviewerprodex.view.subview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// re-entering the account after the live view's authentication error (issue 12 job 8); the live view opens this
// screen on that error (MyCameraDetailActivityTest)
@RunWith(RobolectricTestRunner.class)
public class MyCameraAccountConfirmActivityTest
{
	// the Living Room was stored with an old password: the right one logs in and is stored
	@Test
	public void theReenteredAccountLogsInAndIsStored() throws Exception
	{
		MyCameraAccountConfirmActivity screen = open();
		assertEquals("admin", ((EditText) screen.findViewById(R.id.et_account_name)).getText().toString());
		confirm(screen, "admin123");

		assertTrue(TestUtil.waitFor(screen::isFinishing));
		assertEquals("admin123", new DatabaseHelper(screen).findCameraByMac("00626E000001").getPassword());
		assertEquals("admin123", AppState.currentCamera.getPassword());
	}

	// a wrong password again: the error, nothing stored, the screen stays
	@Test
	public void aWrongPasswordIsShownAndNothingStored() throws Exception
	{
		MyCameraAccountConfirmActivity screen = open();
		confirm(screen, "admin1234");

		assertTrue(TestUtil.waitFor(() -> screen.getString(R.string.s_err_userorpwd).equals(TestUtil.latestToast())));
		assertFalse(screen.isFinishing());
		assertEquals("admin12", new DatabaseHelper(screen).findCameraByMac("00626E000001").getPassword());
	}

	// the screen for the Living Room the live view has open, stored with the password it had before (admin12)
	private static MyCameraAccountConfirmActivity open()
	{
		AppState.currentCamera = TestUtil.add("Living Room", 8081, "00626E000001", "SIMCAM0000000000A111", "admin12");
		return Robolectric.buildActivity(MyCameraAccountConfirmActivity.class).setup().get();
	}

	private static void confirm(MyCameraAccountConfirmActivity screen, String password)
	{
		((EditText) screen.findViewById(R.id.et_account_pwd)).setText(password);
		screen.findViewById(R.id.btn_conn).performClick();
	}
}
