/*
 * Shared helpers for the camera app: bit reading, LAN discovery lookups by UID or by address,
 * capability checks read from a camera's ProductAllInfo, logout of one or all cameras, Wi-Fi
 * setup, and Android foreground, network and keyboard checks. The request methods each hand a task
 * to AppState.cachedThreadPool. Several of those tasks make one SDK call and answer through
 * postResult, which puts the return code in what, a type number in arg1 and the result object in
 * obj, then sends it to AppState.mainHandler.
 */
package com.welrolio.myipcviewerprodex.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.daltavia.sdk.FosDiscovery_Node;
import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.ProductAllInfo;
import com.daltavia.sdk.WifiSetting;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.model.ChipPlatform;
import com.welrolio.myipcviewerprodex.common.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 工具类
 * 
 */
public class CommonUtils {

	/**
	 * 获取整形中某一位的值（0或1）
	 * 
	 * @param value
	 *            ：值
	 * @param bit
	 *            ：位
	 */
	public static int getBit(int value, int bit) {
		// Moves the chosen bit down to position 0, giving 0 or 1. For value 10 (binary 1010), bit
		// 3 gives (10 & 8) >> 3 = 1, and bit 2 gives 0.
		return (value & (1 << bit)) >> bit;
	}

	/**
	 * 获取局域网上相同uid的摄像头信息
	 * 
	 * @param uid
	 *            ：摄像头uid
	 */
	public static FosDiscovery_Node findDeviceByUid(String uid) {
		// Both sides are lowercased with Locale.US, so the match ignores case whatever the device
		// locale.
		uid = uid.toLowerCase(Locale.US);
		FosDiscovery_Node nodes[] = new FosDiscovery_Node[50];
		Integer size = new Integer(-1);
		// 搜索局域网摄像头
		FosSdkJNI.Discovery2(nodes, nodes.length, size, 500);
		LogUtil.logInfo("CommonUtils", "FosSdkJNI.Discovery2:搜索到的ipc数为：" + size);
		// A reported count larger than the 50-slot array cannot be read from it, so no match is
		// returned.
		if ((nodes == null) || (size > nodes.length)) {
			return null;
		}

		// 长度为24的uid同时与其前20位比较
		int cutLengh = 24;
		String shortUid = uid;
		if (uid.length() == cutLengh) {
			shortUid = uid.substring(0, cutLengh - 4);
		}

		// 遍历是否有该uid摄像头
		for (int i = 0; i < size; i++) {
			FosDiscovery_Node node = nodes[i];
			String value = node.uid.toLowerCase(Locale.US);
			if ((value.equals(uid) || value.equals(shortUid))
					&& (!node.ip.equals("0.0.0.0"))
					&& (!node.ip.equals("192.168.233.233"))) {
				return node;
			}
		}
		return null;
	}

	/**
	 * 获取局域网上相同ip、port的摄像头信息
	 * 
	 * @param address
	 *            ：ip:port
	 */
	public static FosDiscovery_Node findDeviceByAddress(String address) {
		FosDiscovery_Node nodes[] = new FosDiscovery_Node[50];
		Integer size = new Integer(-1);
		// 搜索局域网摄像头
		FosSdkJNI.Discovery2(nodes, nodes.length, size, 500);
		LogUtil.logInfo("CommonUtils", "FosSdkJNI.Discovery2:搜索到的ipc数为：" + size);
		if ((nodes == null) || (size > nodes.length)) {
			return null;
		}
		// One builder is reused and cleared each round to form ip:port for an exact string
		// comparison; a node on port 88 matches only an address ending in ":88".
		StringBuilder fullIpStr = new StringBuilder();
		// 遍历是否有该ip，且port相同的摄像头
		for (int i = 0; i < size; i++) {
			FosDiscovery_Node node = nodes[i];
			fullIpStr.setLength(0);
			fullIpStr.append(node.ip).append(":").append(node.port);

			if (fullIpStr.toString().equals(address)) {
				return node;
			}
		}
		return null;
	}

	/**
	 * 检查是否支持ptz
	 * 
	 * @param camera
	 *            当前选中的摄像头
	 * @return 是否支持
	 */
	public static boolean isPtSupported(CameraInfo camera) {
		boolean support = false;
		if (camera != null) {
			// Only ptFlag equal to 1 counts; any other value, or missing product info, means no
			// support.
			if (camera.getProductAllInfo() != null && (camera.getProductAllInfo().ptFlag) == 1) {
				support = true;
			}
		}
		return support;
	}

	/**
	 * 获取摄像头芯片平台
	 * 
	 * @param productInfo
	 */
	public static ChipPlatform getChipPlatform(ProductAllInfo productInfo) {

		if (productInfo == null) {
			return ChipPlatform.Unknow;
		}

		// Model ranges decide the platform. 1–3999 and 6000–19999 are Hisi, 4000–5999 and
		// 20000–29999 are Amba, and 0, negatives and 30000 or more are Unknow. For example, model
		// 5000 gives Amba and 12000 gives Hisi.
		int model = productInfo.model;
		if (model >= 1 && model < 4000) {
			return ChipPlatform.Hisi;
		} else if (model >= 6000 && model < 20000) {
			return ChipPlatform.Hisi;
		} else if (model >= 4000 && model < 6000) {
			return ChipPlatform.Amba;
		} else if (model >= 20000 && model < 30000) {
			return ChipPlatform.Amba;
		} else {
			return ChipPlatform.Unknow;
		}
	}

	/**
	 * 请求设备状态
	 */
	public static void requestDevState() {
		// The answer comes through postResult with type 128, for whatever AppState.currentCamera
		// is when the task runs.
		AppState.cachedThreadPool.submit(new DevStateTask());
	}

	/**
	 * 请求设备信息
	 */
	public static void requestDevInfo(final CameraInfo camera) {
		// The answer uses type 126, the same type as requestLocalDeviceInfo, so receivers cannot
		// tell the two apart by arg1.
		AppState.cachedThreadPool.submit(new DevInfoTask(camera));
	}

	/**
	 * 请求本地设备信息
	 */
	public static void requestLocalDeviceInfo() {
		// The task targets AppState.currentCamera as it is at run time, not at submit time.
		AppState.cachedThreadPool.submit(new LocalDevInfoTask());
	}

	/**
	 * 请求摄像头返回参数信息
	 * 
	 * @param camera
	 *            摄像头
	 */
	public static void requestCameraProductInfo(CameraInfo camera) {
		AppState.cachedThreadPool.submit(new CameraProductInfoTask(camera));
	}

	/**
	 * 异步请求摄像头返回参数信息
	 */
	public static void requestProductInfo() {
		// The answer uses type 127 and carries the ProductAllInfo of the current camera.
		AppState.cachedThreadPool.submit(new ProductInfoTask());
	}

	/**
	 * 注销并释放摄像头
	 * 
	 * @param camera
	 */
	public static void logoutCamera(CameraInfo camera) {
		// A handle of 0 or less means the camera is not logged in, so a second call does nothing.
		// Logout comes before release, and the handle is then reset to 0 so later checks skip this
		// camera.
		if (camera != null && camera.getHandle() > 0) {
			LogUtil.logInfo("CommonUtils", camera.getName() + "  Logout begin");
			// 注销
			FosSdkJNI.Logout(camera.getHandle(), 1500);
			LogUtil.logInfo("CommonUtils", camera.getName() + "  Logout end");
			LogUtil.logInfo("CommonUtils", camera.getName() + "  Release begin");
			// 释放句柄
			FosSdkJNI.Release(camera.getHandle());
			camera.setHandle(0);
			LogUtil.logInfo("CommonUtils", camera.getName() + "  Release end");
		}
	}

	/**
	 * 注销当前摄像头
	 */
	public static void logoutCurrentCamera() {
		logoutCamera(AppState.currentCamera);
	}

	/**
	 * 注销所有摄像头
	 */
	public static void logoutAll() {
		LogUtil.logInfo("CommonUtils", "logoutAndReleaseAllCam begin");
		CameraInfo camera = null;
		ArrayList<CameraInfo> lists = AppState.cameraList;
		if (lists != null && lists.size() > 0) {
			for (int i = 0; i < lists.size(); i++) {
				camera = lists.get(i);
				// Null entries and cameras without a positive handle are skipped.
				if (camera != null && camera.getHandle() > 0) {
					logoutCamera(camera);
				}
			}
		}
		LogUtil.logInfo("CommonUtils", "logoutAndReleaseAllCam end");
	}

	/**
	 * 更新UI线程
	 */
	public static void postResult(final int res, final int type,
			Object extraData) {
		Message msg = Message.obtain();
		msg.what = res;
		// obj stays null unless extraData is given.
		if (extraData != null) {
			msg.obj = extraData;
		}
		msg.arg1 = type;
		AppState.mainHandler.sendMessage(msg);
	}

	/**
	 * 设置WIFI信息
	 */
	public static void setWifiSettings(int handle, String ssid,
			String encryptType, String psk) {
		WifiSetting setting = new WifiSetting();
		// Matching uses the uppercased type, so wpa2-psk and WPA2-PSK are treated alike.
		encryptType = encryptType.toUpperCase(Locale.US);
		setting.ssid = ssid;
		// Every field starts at its zero or empty default. Only the WEP branch changes authMode,
		// keyFormat and defaultKey, and no branch fills the four keys.
		setting.encryptType = 0;
		setting.authMode = 0;
		setting.keyFormat = 0;
		setting.defaultKey = 0;
		setting.key1 = "";
		setting.key2 = "";
		setting.key3 = "";
		setting.key4 = "";
		setting.key1Len = 0;
		setting.key2Len = 0;
		setting.key3Len = 0;
		setting.key4Len = 0;
		// 设置加密类型：WEP、WPA、WPA2
		if (encryptType.contains("WEP")) {
			setting.encryptType = 1;
			setting.authMode = 2;
			setting.keyFormat = 1;
			setting.defaultKey = 1;
		} else {
			if (encryptType.contains("WPA-")
					&& !encryptType.contains("WPA2")) {
				setting.encryptType = 2;
			} else if (!encryptType.contains("WPA-")
					&& encryptType.contains("WPA2")) {
				setting.encryptType = 3;
			} else if (encryptType.contains("WPA-")
					&& encryptType.contains("WPA2")) {
				setting.encryptType = 4;
			} else {
				setting.encryptType = 0;
			}
		}
		setting.psk = psk;
		// The SDK call runs on the caller's thread; its code and the setting sent go to the main
		// handler with type 167.
		int res = FosSdkJNI.SetWifiSetting(handle, 1500, setting);

		// 封装结果
		postResult(res, 167, setting);
	}

	/**
	 * 隐藏软键盘
	 */
	public static void hideSoftInput(Activity activity) {
		View view = activity.getWindow().peekDecorView();
		// peekDecorView may return null when the window has no decor yet, and then nothing is
		// hidden.
		if (view != null) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * 用局域网搜索结果填充摄像头信息
	 */
	public static void fillCameraInfo(FosDiscovery_Node node, CameraInfo camera) {
		// A null node leaves camera unchanged.
		if (node != null) {
			if (camera == null) {
				camera = new CameraInfo();
			}
			camera.setUid(node.uid);
			camera.setHttpPort(node.port);
			camera.setIp(node.ip);
			camera.setName(node.name);
			camera.setMac(node.mac);
			camera.setMediaPort(node.mediaPort);
			camera.setType(node.type);
		}
	}

	/**
	 * 是否支持音频
	 * 
	 * @param camera
	 */
	public static boolean isAudioSupported(CameraInfo camera) {
		if (camera != null && null != camera.getProductAllInfo()
				&& (camera.getProductAllInfo().audioFlag == 1)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 是否支持对讲
	 * 
	 * @param camera
	 */
	public static boolean isTalkSupported(CameraInfo camera) {
		if (camera != null && null != camera.getProductAllInfo()
				&& (camera.getProductAllInfo().talkFlag == 1)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 是否支持变焦
	 * 
	 * @param camera
	 */
	public static boolean isZoomSupported(CameraInfo camera) {
		boolean support = false;
		if (camera != null) {
			if (camera.getProductAllInfo() != null && (camera.getProductAllInfo().zoomFlag == 1)) {
				support = true;
				LogUtil.logDebug("CommonUtils", "zoomFlag:  "
						+ camera.getProductAllInfo().zoomFlag);
			}
			// Amba平台一律视为支持变焦
			if (CommonUtils.getChipPlatform(camera.getProductAllInfo()) == ChipPlatform.Amba) {
				support = true;
				LogUtil.logDebug("CommonUtils", "zoom model:  "
						+ camera.getProductAllInfo().model);
			}
		}
		return support;

	}

	/**
	 * 是否支持WIFI
	 * 
	 * @param camera
	 */
	public static boolean hasWifi(CameraInfo camera) {

		boolean hasWifi = false;
		if (camera != null && null != camera.getProductAllInfo()) {
			int wifiType = camera.getProductAllInfo().wifiType;
			// wifiType 1 or 2 always counts, while 3 counts only on Amba models.
			if ((wifiType == 1) || (wifiType == 2)) {
				hasWifi = true;
			}
			if (CommonUtils.getChipPlatform(camera.getProductAllInfo()) == ChipPlatform.Amba
					&& wifiType == 3) {
				hasWifi = true;
			}
			LogUtil.logInfo("CommonUtils", camera.getName() + " wifiType = "
					+ wifiType);
		}
		return hasWifi;
	}

	/**
	 * app是否处于前台
	 */
	public static boolean isAppInForeground(Context context) {
		boolean flag = false;
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				// Only the first process whose name equals the package name decides. If none
				// matches, or the list is null, the app is treated as background.
				if (process.processName.equals(context.getPackageName())) {
					LogUtil.logInfo("CommonUtils", "此app" + "importace ="
							+ process.importance
							+ ",context.getClass().getName()="
							+ context.getClass().getName());
					// Any importance other than IMPORTANCE_FOREGROUND counts as background.
					if (process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						LogUtil.logInfo("CommonUtils", "处于后台"
								+ process.processName);
						flag = false;
						break;
					} else {
						LogUtil.logInfo("CommonUtils", "处于前台"
								+ process.processName);
						flag = true;
						break;
					}
				}
			}
		}
		return flag;
	}

	/**
	 * 检查网络连接状态
	 * 
	 * @return 是否连接网络
	 */
	public static boolean isNetworkConnected(Context context) {
		boolean result = false;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager == null) {
				return false;
			}
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			if (info == null) {
				return false;
			}
			// Both isConnected and a CONNECTED state are required, and any exception while
			// querying is reported as not connected.
			result = info.isConnected()
					&& info.getState() == NetworkInfo.State.CONNECTED;
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	/**
	 * 是否支持传感器
	 * 
	 * @param camera
	 */
	public static boolean isSensorSupported(CameraInfo camera) {
		boolean supported = false;
		if (camera != null && null != camera.getProductAllInfo()) {
			int sensorType = camera.getProductAllInfo().sensorType;
			// Only sensor types 8, 9, 10, 12, 15 and 16 are supported; any other value, including
			// 11, 13 and 14, gives false.
			switch (sensorType) {
			case 8:
				supported = true;
				break;
			case 9:
				supported = true;
				break;
			case 10:
				supported = true;
				break;
			case 12:
				supported = true;
				break;
			case 15:
				supported = true;
				break;
			case 16:
				supported = true;
				break;
			}
		}
		return supported;
	}

	/**
	 * reserve[2]是否为奇数
	 * 
	 * @param camera
	 */
	public static boolean hasReserve3Flag(CameraInfo camera) {
		boolean has = false;
		if (camera != null && null != camera.getProductAllInfo()
				&& null != camera.getProductAllInfo().reserve) {
			// Tests whether reserve[2] is odd. A negative odd value gives -1 from %, which is
			// still non-zero, so it counts too.
			if (camera.getProductAllInfo().reserve[2] % 2 != 0) {
				has = true;
			}
			LogUtil.logInfo("CommonUtils", camera.getName() + " reserve3 = "
					+ camera.getProductAllInfo().reserve[2]);
		}
		return has;
	}

	/**
	 * reserveFlag[1]是否为奇数
	 * 
	 * @param camera
	 */
	public static boolean isReserveFlagSet(CameraInfo camera) {
		if (camera != null && null != camera.getProductAllInfo()
				&& null != camera.getProductAllInfo().reserveFlag) {
			// The same oddness test, applied to reserveFlag[1].
			if ((camera.getProductAllInfo().reserveFlag[1] % 2 != 0)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 是否支持485数据透传
	 * 
	 * @param camera
	 */
	public static boolean hasRs485(CameraInfo camera) {
		if (camera == null) {
			return false;
		}

		// Pan-tilt support alone is enough; rs485Flag is checked only when it is absent.
		if (CommonUtils.isPtSupported(camera)) {
			return true;
		}

		if ((camera.getProductAllInfo() != null) && (camera.getProductAllInfo().rs485Flag == 1)) {
			return true;
		}

		return false;
	}

	/**
	 * 获取IO控制类型
	 * 
	 * @param camera
	 */
	public static int getIoType(CameraInfo camera) {
		int type = -1;
		if ((camera.getProductAllInfo() != null) && (camera.getProductAllInfo().reserve != null)) {
			// Bits 4 and 5 of reserve[3] select the IO type. 48 sets both and gives IO_TYPE_BOTH,
			// 16 gives IO_TYPE_NIGHTLIGHT, 32 gives IO_TYPE_LED, and neither bit leaves -1.
			int flag = camera.getProductAllInfo().reserve[3];
			int nightLightBit = getBit(flag, 4);
			int ledBit = getBit(flag, 5);
			if ((nightLightBit == 1) && (ledBit == 1)) {
				type = CameraInfo.IO_TYPE_BOTH;
			} else {
				if (nightLightBit == 1) {
					type = CameraInfo.IO_TYPE_NIGHTLIGHT;
				} else if (ledBit == 1) {
					type = CameraInfo.IO_TYPE_LED;
				}
			}
		}
		return type;
	}

	/**
	 * 是否启用湿度或温度检测
	 * 
	 * @param camera
	 */
	public static boolean hasEnvironmentSensor(CameraInfo camera) {
		// The -1 defaults make a null camera or missing product info return false.
		int humidityFlag = -1;
		int tempFlag = -1;
		if (camera != null && camera.getProductAllInfo() != null) {
			humidityFlag = camera.getProductAllInfo().isEnableHumidityDetect;
			tempFlag = camera.getProductAllInfo().isEnableTemperatureDetect;
		}
		if (humidityFlag == 1 || tempFlag == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 是否支持撤防
	 * 
	 */
	public static boolean isWithdrawDefenceEnabled(CameraInfo camera) {
		// Only a value of exactly 1 counts as enabled.
		return camera != null && camera.getProductAllInfo() != null &&
				camera.getProductAllInfo().isEnableWithdrawDefence == 1;
	}

	/**
	 * 获取P2P云边信息
	 * @param camera 摄像机数据类
	 */
	public static void requestP2PInfo(CameraInfo camera) {
		// The answer uses type 186 and is fetched for the camera given here, not the current one.
		AppState.cachedThreadPool.submit(new P2PInfoTask(camera));
	}

	/**
	 * 获取DDNS参数配置信息
	 * @param camera 摄像机数据类
	 */
	public static void requestDdnsConfig(CameraInfo camera) {
		// The answer uses type 173 and is fetched for the camera given here.
		AppState.cachedThreadPool.submit(new DdnsConfigTask(camera));
	}
}
