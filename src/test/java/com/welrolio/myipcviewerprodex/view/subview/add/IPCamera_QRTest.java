package com.welrolio.myipcviewerprodex.view.subview.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.userwidget.PasswordInputVisible;
import com.welrolio.myipcviewerprodex.view.MainActivity;
import com.zendevo.xiaodufosbaby.sdk.ShadowMTKAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

// adding an EZLink camera by its UID, giving it the phone's Wi-Fi (issue 12)
@RunWith(RobolectricTestRunner.class)
public class IPCamera_QRTest
{
	// job 6: the camera is not on the network yet (the LAN search finds nothing); the Wi-Fi name and password go to
	// the smart connection, the camera joins and is found, the account screen gives its password, it is saved
	@Test
	public void addsACameraAfterGivingItTheWifi() throws Exception
	{
		AddSteps.onWifi();
		FosSdkJNI.StopDiscovery();
		ActivityController<IPCamera_QR> screen = AddSteps.byUid("SIMCAM0000000000A111", IPCamera_QR.class);
		IPCamera_QR qr = screen.get();
		assertEquals("HomeNet", ((EditText) qr.findViewById(R.id.et_ssid)).getText().toString());
		((PasswordInputVisible) qr.findViewById(R.id.et_wifi_pwd)).editText.setText("wifi-pass");
		qr.findViewById(R.id.btn_conn).performClick();

		assertTrue(TestUtil.waitFor(() -> "wifi-pass".equals(ShadowMTKAPI.pwd)));
		assertEquals("HomeNet", ShadowMTKAPI.ssid);
		// the camera has joined HomeNet: the search finds it
		FosSdkJNI.RestartDiscovery();
		AddSteps.account(screen, "admin", "admin123");

		assertTrue(TestUtil.waitFor(() -> AddSteps.dialogShows(qr, R.string.add_camera_configsucc)));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(MainActivity.class.getName(), AddSteps.started(qr).getComponent().getClassName());
		CameraInfo camera = AddSteps.stored()[0];
		assertEquals("Living Room", camera.getName());
		assertEquals(8081, camera.getHttpPort());
		assertEquals("admin123", camera.getPassword());
	}

	// without the phone's Wi-Fi the network name is blank: the Wi-Fi setup is refused; so is a mode-A camera's
	// password with "]" in it
	@Test
	public void aBlankWifiNameOrABadPasswordIsRefused() throws Exception
	{
		((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
		FosSdkJNI.StopDiscovery();
		IPCamera_QR qr = AddSteps.byUid("SIMCAM0000000000A111", IPCamera_QR.class).get();
		assertEquals(qr.getString(R.string.add_camera_no_net_tip, true), TestUtil.latestToast());
		// ToastUtil shows the next warning once this one is gone
		Thread.sleep(100);
		qr.findViewById(R.id.btn_conn).performClick();

		assertEquals(qr.getString(R.string.ssid_is_null), TestUtil.latestToast());
		assertFalse(ShadowMTKAPI.running);

		ToastUtil.cancelToast();
		((EditText) qr.findViewById(R.id.et_ssid)).setText("Office");
		((PasswordInputVisible) qr.findViewById(R.id.et_wifi_pwd)).editText.setText("pa]ss");
		qr.findViewById(R.id.btn_conn).performClick();
		assertEquals(qr.getString(R.string.wifi_pwd_format_err), TestUtil.latestToast());
		assertFalse(ShadowMTKAPI.running);
	}

	// the password field made in code, not from a layout, lays out with its text box
	@Test
	public void aPasswordFieldMadeInCodeLaysOut()
	{
		PasswordInputVisible input = new PasswordInputVisible(RuntimeEnvironment.getApplication());
		input.measure(400, 100);
		input.layout(0, 0, 400, 100);

		assertEquals(input, input.editText.getParent());
	}
}
