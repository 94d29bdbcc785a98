package com.welrolio.myipcviewerprodex.view.subview.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

// adding a camera by its UID without Wi-Fi setup (issue 12)
@RunWith(RobolectricTestRunner.class)
public class IPCamera_QR_nonEZLinkTest
{
	// job 6: the UID of a camera that is not an EZLink one; on the network the screen logs in with the UID and the
	// account (admin, blank: the Nursery's) and saves the camera
	@Test
	public void addsACameraByUidWithoutWifiSetup() throws Exception
	{
		IPCamera_QR_nonEZLink screen = AddSteps.byUid("SIMCAM0000000000C222", IPCamera_QR_nonEZLink.class).get();

		assertTrue(TestUtil.waitFor(() -> AddSteps.dialogShows(screen, R.string.add_camera_configsucc)));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(MainActivity.class.getName(), AddSteps.started(screen).getComponent().getClassName());
		CameraInfo camera = AddSteps.stored()[0];
		assertEquals("Nursery", camera.getName());
		assertEquals("SIMCAM0000000000C222", camera.getUid());
		assertEquals(1, camera.getProductAllInfo().talkFlag);
	}

	// a scanned UID whose camera refuses the account: the error, nothing saved, no account screen; a blank user name
	// is refused
	@Test
	public void wrongPasswordSavesNothingAndABlankUserIsRefused() throws Exception
	{
		IPCamera_QR_nonEZLink screen = Robolectric.buildActivity(IPCamera_QR_nonEZLink.class,
				new Intent().putExtra("uid_result", "SIMCAM0000000000A111")).setup().get();

		assertTrue(TestUtil.waitFor(() -> AddSteps.dialogShows(screen, R.string.s_err_userorpwd)));
		assertEquals(0, AddSteps.stored().length);
		assertNull(shadowOf(screen).getNextStartedActivity());

		ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
		((EditText) screen.findViewById(R.id.et_ipc_user)).setText("");
		screen.findViewById(R.id.btn_conn).performClick();
		assertEquals(screen.getString(R.string.s_blank_username), TestUtil.latestToast());
	}
}
