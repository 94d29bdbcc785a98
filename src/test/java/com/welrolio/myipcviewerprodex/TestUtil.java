package com.welrolio.myipcviewerprodex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.daltavia.sdk.EventID;
import com.daltavia.sdk.FosEvet_Data;
import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.ProductAllInfo;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;
import com.welrolio.myipcviewerprodex.extend.LoginThread;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.MainActivity;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailActivity;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.BooleanSupplier;

// What the tests share: the stand-in's cameras stored as the app stores them, and waiting for the app's worker threads
public class TestUtil
{
	// cam1 of stubs/data/sdk-cameras.properties ("Living Room", admin/admin123), saved in the app's database
	public static CameraInfo addLivingRoom()
	{
		return add("Living Room", 8081, "00626E000001", "SIMCAM0000000000A111", "admin123");
	}

	// cam2 ("Nursery", admin with a blank password)
	public static CameraInfo addNursery()
	{
		return add("Nursery", 8082, "00626E000002", "SIMCAM0000000000C222", "");
	}

	// the Nursery, its blank password changed to "lullaby" on the camera before it was added (as the app has the user
	// give it one: ModifyAccountActivity)
	public static CameraInfo addNurseryWithPassword()
	{
		int handle = FosSdkJNI.Create2("127.0.0.1", "", "", "admin", "", 8082, 8082, 0, 0, "", 0, 1);
		FosSdkJNI.Login(handle, new Integer(-1), 1500);
		FosSdkJNI.ChangePassword(handle, 1500, "admin", "", "lullaby");
		FosSdkJNI.Release(handle);
		return add("Nursery", 8082, "00626E000002", "SIMCAM0000000000C222", "lullaby");
	}

	// what the stand-in's camera on the port answers to a new login with the account
	public static int login(int port, String user, String password)
	{
		int handle = FosSdkJNI.Create2("127.0.0.1", "", "", user, password, port, port, 0, 0, "", 0, 1);
		return FosSdkJNI.Login(handle, new Integer(-1), 1500);
	}

	public static CameraInfo add(String name, int port, String mac, String uid, String password)
	{
		CameraInfo camera = new CameraInfo();
		camera.setName(name);
		camera.setIp("127.0.0.1");
		camera.setHttpPort(port);
		camera.setMediaPort(port);
		camera.setMac(mac);
		camera.setUid(uid);
		camera.setUsername("admin");
		camera.setPassword(password);
		new DatabaseHelper(RuntimeEnvironment.getApplication()).addCamera(camera);
		return camera;
	}

	// the live view's settings button (MyCameraDetailActivity.openDetailPage) on a camera of the list: logged in as the
	// live view logs in (LoginThread), with the product info and the LED and night light states the live view has read
	public static MyCameraDetailFragmentActivity openCameraSettings(CameraInfo camera)
	{
		AppState.cameraList.add(camera);
		AppState.currentCamera = camera;
		new LoginThread(camera, 1, null).run();
		// its event thread has read the camera's events: the HDR flag comes with them
		FosEvet_Data event = new FosEvet_Data();
		while (FosSdkJNI.GetEvent(camera.getHandle(), event) == 0)
		{
			if (event.id == EventID.GET_ALL_PRODUCT_INFO)
			{
				camera.setHdrSupport(new String(event.data).contains("<ambarellaFlag>1<") ? 1 : 0);
			}
		}
		ProductAllInfo info = new ProductAllInfo();
		FosSdkJNI.GetProductAllInfo(camera.getHandle(), 1500, info);
		camera.setProductAllInfo(info);
		Integer led = new Integer(0);
		Integer nightLight = new Integer(0);
		FosSdkJNI.GetLedEnableState(camera.getHandle(), 1500, led);
		FosSdkJNI.GetNightLightState(camera.getHandle(), 1500, nightLight);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCameraDetailFragmentActivity.class);
		intent.putExtra("it_isOpenLed", led.intValue());
		intent.putExtra("it_isOpenNightLight", nightLight.intValue());
		return Robolectric.buildActivity(MyCameraDetailFragmentActivity.class, intent).setup().get();
	}

	// the camera list's play button on the camera (on Wi-Fi, as the app asks by default) once the list shows it online:
	// the live view it starts
	public static ActivityController<MyCameraDetailActivity> openLiveView(CameraInfo camera) throws InterruptedException
	{
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View decor = main.getWindow().getDecorView();
		String online = main.getString(R.string.mycamera_on);
		waitFor(() -> decor.findViewWithTag("tv_" + camera.getMac()) != null
				&& online.equals(((TextView) decor.findViewWithTag("tv_" + camera.getMac())).getText().toString()));
		View row = decor.findViewWithTag(camera.getMac());
		while (row.findViewById(R.id.imgbtn_cameraplay) == null)
		{
			row = (View) row.getParent();
		}
		row.findViewById(R.id.imgbtn_cameraplay).performClick();
		return Robolectric.buildActivity(MyCameraDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
	}

	// openLiveView, then waits until the first frame is drawn (the loading view hidden)
	public static ActivityController<MyCameraDetailActivity> playLiveView(CameraInfo camera) throws InterruptedException
	{
		ActivityController<MyCameraDetailActivity> live = openLiveView(camera);
		View loading = live.get().findViewById(R.id.fl_loading);
		waitFor(() -> loading.getVisibility() == View.GONE);
		return live;
	}

	// a value of the simulated camera behind the handle that no SDK Get reads back (pan, tilt, cruising: the keys of
	// stubs/data/sdk-cameras.properties as the stand-in keeps them)
	public static String cameraValue(int handle, String key) throws ReflectiveOperationException
	{
		synchronized (FosSdkJNI.class)
		{
			Object session = ((Map<?, ?>) field(FosSdkJNI.class, null, "sessions")).get(handle);
			Object camera = field(session.getClass(), session, "camera");
			return ((Properties) field(camera.getClass(), camera, "props")).getProperty(key);
		}
	}

	// changes such a value
	public static void setCameraValue(int handle, String key, String value) throws ReflectiveOperationException
	{
		synchronized (FosSdkJNI.class)
		{
			Object session = ((Map<?, ?>) field(FosSdkJNI.class, null, "sessions")).get(handle);
			Object camera = field(session.getClass(), session, "camera");
			((Properties) field(camera.getClass(), camera, "props")).setProperty(key, value);
		}
	}

	private static Object field(Class<?> type, Object object, String name) throws ReflectiveOperationException
	{
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	// runs the main looper until the condition holds (the app's workers run on real threads), 10 s at most
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException
	{
		for (int i = 0; i < 100; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
			{
				return true;
			}
			Thread.sleep(100);
		}
		return false;
	}

	// the text of the latest toast, ToastUtil's warning and tip toasts too (they add a TextView to the toast's view)
	public static String latestToast()
	{
		Toast toast = ShadowToast.getLatestToast();
		StringBuilder text = new StringBuilder();
		for (int i = 0; toast != null && i < ((ViewGroup) toast.getView()).getChildCount(); i++)
		{
			text.append(((TextView) ((ViewGroup) toast.getView()).getChildAt(i)).getText());
		}
		return text.toString();
	}

	// the texts of the shown TextViews under a view
	public static List<String> texts(View view)
	{
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts)
	{
		if (view instanceof TextView && view.isShown())
		{
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
