package com.welrolio.myipcviewerprodex.view.subview.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

// What the alarm settings tests share: camera settings' alarm row on a logged-in camera, a row of its list opened,
// the screens those start
class AlertTestUtil
{
	// camera settings (TestUtil.openCameraSettings), then its alarm row: the alarm settings list
	static MyCameraDetailFragmentActivity openAlarmSettings(CameraInfo camera)
	{
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);
		click(activity, R.id.item_alert);
		return activity;
	}

	// a row of the alarm settings list, once its screen has read the camera's config (into AppState.alarmConfigs, which
	// holds the last one read) and closed its loading dialog
	static MyCameraDetailFragmentActivity openAlarm(CameraInfo camera, int row, Supplier<Object> config)
			throws InterruptedException
	{
		Object before = config.get();
		MyCameraDetailFragmentActivity activity = openAlarmSettings(camera);
		click(activity, row);
		assertTrue(TestUtil.waitFor(() -> config.get() != null && config.get() != before
				&& (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing())));
		return activity;
	}

	// a row of the alarm settings list (openAlarm), switched on, then one of its option rows: the screen it starts
	static <T extends Activity> T openOption(CameraInfo camera, int row, Supplier<Object> config, int toggle, int option,
			Class<T> type) throws InterruptedException
	{
		MyCameraDetailFragmentActivity activity = openAlarm(camera, row, config);
		clickAndWait(activity, toggle);
		click(activity, option);
		return started(activity, type);
	}

	// clicks the view and runs what the click posted
	static void click(Activity activity, int id)
	{
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// clicks the view, then waits until the loading dialog it showed has closed or shows a result
	static Dialog clickAndWait(Activity activity, int id) throws InterruptedException
	{
		click(activity, id);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(TestUtil.waitFor(
				() -> !dialog.isShowing() || dialog.findViewById(R.id.imgv_configfail).getVisibility() == View.VISIBLE));
		return dialog;
	}

	// the camera has left the network (logged out, its address gone): clicks the switch, which logs in again, and
	// gives what the loading dialog then shows
	static String clickWhileOffline(Activity activity, CameraInfo camera, int toggle) throws InterruptedException
	{
		FosSdkJNI.Logout(camera.getHandle(), 1500);
		camera.setIp("127.0.0.2");
		return dialogText(clickAndWait(activity, toggle));
	}

	// the text the loading dialog shows
	static String dialogText(Dialog dialog)
	{
		return ((TextView) dialog.findViewById(R.id.tv_conn)).getText().toString();
	}

	// the screen the last click started, built as the system builds it
	static <T extends Activity> T started(Activity from, Class<T> type)
	{
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	// waits for the toast with the text, then forgets it (ToastUtil shows one toast at a time: it lets it go)
	static boolean toast(String text) throws InterruptedException
	{
		boolean shown = TestUtil.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		ToastUtil.cancelToast();
		ShadowToast.reset();
		return shown;
	}

	static String text(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
