package com.welrolio.myipcviewerprodex.view.subview.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.MainActivity;
import com.welrolio.myipcviewerprodex.view.subview.IPCameraAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

// adding a camera by LAN search or by hand (issue 12)
@RunWith(RobolectricTestRunner.class)
public class IPCamera_nonQRTest
{
	// job 4: the search lists the cameras, one is picked; it refuses the default account, the account screen asks for
	// its own; it is saved with its device and product info and the list shows it
	@Test
	public void addsACameraFoundOnTheLan() throws Exception
	{
		ActivityController<IPCamera_nonQR> screen = openSearch();
		IPCamera_nonQR search = screen.get();
		ListView found = search.findViewById(R.id.lv_camerasearch);
		assertTrue(TestUtil.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 2));
		assertEquals(Arrays.asList("Living Room", "SIMCAM0000000000A111", "127.0.0.1:8081", "Nursery", "SIMCAM0000000000C222",
				"127.0.0.1:8082"), TestUtil.texts(found));
		shadowOf(found).performItemClick(0);
		search.findViewById(R.id.btn_conn).performClick();
		AddSteps.account(screen, "admin", "admin123");

		MainActivity list = Robolectric.buildActivity(MainActivity.class, AddSteps.started(search)).setup().get();
		CameraInfo camera = AddSteps.stored()[0];
		assertEquals("00626E000001", camera.getMac());
		assertEquals("admin123", camera.getPassword());
		assertEquals(1, camera.getProductAllInfo().ptFlag);
		assertTrue(TestUtil.waitFor(() -> TestUtil.texts(list.getWindow().getDecorView()).contains("Living Room")));
	}

	// job 5: the address and port typed in (the Nursery takes the default account)
	@Test
	public void addsACameraByItsAddress() throws Exception
	{
		ActivityController<IPCamera_nonQR> screen = openSearch();
		IPCamera_nonQR search = screen.get();
		((EditText) search.findViewById(R.id.et_info)).setText("127.0.0.1:8082");
		search.findViewById(R.id.btn_conn).performClick();

		assertEquals(MainActivity.class.getName(), AddSteps.started(search).getComponent().getClassName());
		CameraInfo camera = AddSteps.stored()[0];
		assertEquals("Nursery", camera.getName());
		assertEquals(8082, camera.getHttpPort());
		assertEquals("SIMCAM0000000000C222", camera.getUid());
	}

	// a wrong password shows the error and saves nothing; a second later the account screen asks again
	@Test
	public void wrongPasswordSavesNothing() throws Exception
	{
		ActivityController<IPCamera_nonQR> screen = openSearch();
		IPCamera_nonQR search = screen.get();
		((EditText) search.findViewById(R.id.et_info)).setText("SIMCAM0000000000A111");
		search.findViewById(R.id.btn_conn).performClick();
		AddSteps.account(screen, "admin", "admin12");

		assertTrue(TestUtil.waitFor(() -> AddSteps.dialogShows(search, R.string.s_err_userorpwd)));
		assertEquals(0, AddSteps.stored().length);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(IPCamera_Add_ModifyAccount.class.getName(), AddSteps.started(search).getComponent().getClassName());
		screen.pause().stop();
	}

	// the search screen wants a UID or an address, the account screen a user name
	@Test
	public void emptyFieldsAreRefused() throws Exception
	{
		ActivityController<IPCamera_nonQR> screen = openSearch();
		IPCamera_nonQR search = screen.get();
		search.findViewById(R.id.btn_conn).performClick();
		assertEquals(search.getString(R.string.addcamera_info_blank), TestUtil.latestToast());

		((EditText) search.findViewById(R.id.et_info)).setText("SIMCAM0000000000A111");
		search.findViewById(R.id.btn_conn).performClick();
		IPCamera_Add_ModifyAccount account = AddSteps.accountScreen(screen);
		account.findViewById(R.id.btn_conn).performClick();
		assertEquals(search.getString(R.string.s_input_camera_username), TestUtil.latestToast());
		assertFalse(account.isFinishing());
		assertEquals(0, AddSteps.stored().length);
	}

	// the add screen's "LAN search" button
	private static ActivityController<IPCamera_nonQR> openSearch()
	{
		IPCameraAddActivity add = Robolectric.buildActivity(IPCameraAddActivity.class).setup().get();
		add.findViewById(R.id.btn_add_nonqr).performClick();
		return Robolectric.buildActivity(IPCamera_nonQR.class, shadowOf(add).getNextStartedActivity()).setup();
	}
}
