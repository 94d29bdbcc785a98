package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.WifiConfig;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WifiSettingFragmentTest
{
	// the camera is on HomeNet; the phone sees the network Garden, which the camera is moved to
	@Test
	public void showsTheCamerasNetworkAndSetsAScannedOne() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(true);
		ScanResult garden = new ScanResult();
		garden.SSID = "Garden";
		garden.capabilities = "[WPA2-PSK-CCMP][ESS]";
		garden.level = -50;
		shadowOf(wifi).setScanResults(Arrays.asList(garden));

		activity.findViewById(R.id.item_wifi_setting).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.currWifi_name) != null
				&& ((TextView) activity.findViewById(R.id.currWifi_name)).getText().toString().endsWith("HomeNet")));
		ListView list = activity.findViewById(R.id.lv_wifisetting);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Dialog password = ShadowDialog.getLatestDialog();
		((EditText) password.findViewById(R.id.et_wifi_dialog)).setText("garden-pass");
		password.findViewById(R.id.bn_wifi_add).performClick();

		assertTrue(TestUtil.waitFor(() -> activity.getString(R.string.set_wifi_succ).equals(TestUtil.latestToast())));
		assertEquals(activity.getString(R.string.s_camera_already_conf_wifi) + "Garden",
				((TextView) activity.findViewById(R.id.currWifi_name)).getText().toString());
		WifiConfig config = new WifiConfig();
		FosSdkJNI.GetWifiConfig(camera.getHandle(), 1500, config);
		assertEquals("Garden", config.ssid);
		assertEquals("garden-pass", config.psk);
		// WPA2 alone
		assertEquals(3, config.encryptType);
	}

	// logged in with a visitor's account
	@Test
	public void onlyTheAdministratorMayOpenIt() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);
		camera.setPrivilege(1);

		activity.findViewById(R.id.item_wifi_setting).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(activity.getString(R.string.s_permission_limited), TestUtil.latestToast());
		assertNull(activity.findViewById(R.id.lv_wifisetting));
	}
}
