package com.welrolio.myipcviewerprodex.view.subview.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.userwidget.PasswordInputVisible;
import com.welrolio.myipcviewerprodex.view.subview.IPCameraAddActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Collections;

// the steps the tests of the add screens share
class AddSteps
{
	// the phone on the WPA2 Wi-Fi network "HomeNet"
	static void onWifi()
	{
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		WifiInfo connection = ShadowWifiInfo.newInstance();
		shadowOf(connection).setSSID("HomeNet");
		shadowOf(wifi).setConnectionInfo(connection);
		shadowOf(wifi).setScanResults(Collections.singletonList(
				ShadowScanResult.newInstance("HomeNet", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -50, 2412)));
	}

	// the add screen (IPCameraAddActivity) with the UID typed in: the screen it opens for it
	static <T extends Activity> ActivityController<T> byUid(String uid, Class<T> screen)
	{
		IPCameraAddActivity add = Robolectric.buildActivity(IPCameraAddActivity.class).setup().get();
		((EditText) add.findViewById(R.id.et_uid)).setText(uid);
		add.findViewById(R.id.btn_add_uid).performClick();
		Intent next = shadowOf(add).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup();
	}

	// the next activity the screen starts
	static Intent started(Activity activity) throws InterruptedException
	{
		Intent[] next = new Intent[1];
		assertTrue(TestUtil.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
		return next[0];
	}

	// the account screen (IPCamera_Add_ModifyAccount) that the add screen opens over itself
	static IPCamera_Add_ModifyAccount accountScreen(ActivityController<? extends Activity> addScreen) throws InterruptedException
	{
		Intent next = started(addScreen.get());
		assertEquals(IPCamera_Add_ModifyAccount.class.getName(), next.getComponent().getClassName());
		addScreen.pause().stop();
		return Robolectric.buildActivity(IPCamera_Add_ModifyAccount.class, next).setup().get();
	}

	// the account screen filled in and confirmed: it closes, the add screen is back
	static void account(ActivityController<? extends Activity> addScreen, String user, String password) throws InterruptedException
	{
		IPCamera_Add_ModifyAccount account = accountScreen(addScreen);
		((EditText) account.findViewById(R.id.et_ipc_user)).setText(user);
		((PasswordInputVisible) account.findViewById(R.id.et_ipc_pwd)).editText.setText(password);
		account.findViewById(R.id.btn_conn).performClick();
		assertTrue(account.isFinishing());
		addScreen.restart().resume();
	}

	// whether the progress dialog of the add screen shows the text
	static boolean dialogShows(Activity addScreen, int text)
	{
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing()
				&& TestUtil.texts(dialog.getWindow().getDecorView()).contains(addScreen.getString(text));
	}

	// the cameras in the app's database
	static CameraInfo[] stored()
	{
		return new DatabaseHelper(RuntimeEnvironment.getApplication()).queryCameras("");
	}
}
