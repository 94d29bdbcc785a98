/*
 * Wraps WifiManager queries in static methods that catch any Exception and return a fallback
 * instead: -2, false, null or -1. Each method except signalLevel looks up the Wi-Fi system service
 * on every call, and no state is kept.
 */
package com.welrolio.myipcviewerprodex.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

public class WifiHelper {

	public static int signalLevel(int rssi) {
		int level = -2; // returned when the level can't be computed
		try {
			// This maps rssi into levels 0 to 3, so the fallback of -2 stays apart from every real
			// level.
			level = WifiManager.calculateSignalLevel(rssi, 4);
		} catch (Exception e) {
		}
		return level;
	}

	public static boolean isEnabled(Context context) {
		boolean enabled = false;
		try {
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			enabled = wifi.isWifiEnabled();
		} catch (Exception err) {
		}
		return enabled;
	}

	public static List getScanResults(Context context) {
		List<ScanResult> list = null;
		try {
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			// startScan only requests a scan. getScanResults returns the latest results the system
			// holds, which may be older than this request.
			wifi.startScan();
			list = wifi.getScanResults();
		} catch (Exception e) {
		}
		return list;
	}

	public static int getWifiState(Context context) {
		int state = -1;
		try {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			state = wifiManager.getWifiState();
		} catch (Exception e) {
		}
		return state;
	}

	public static WifiInfo getConnectionInfo(Context context) {
		WifiInfo connectionInfo = null;
		try {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			connectionInfo = wifiManager.getConnectionInfo();
		} catch (Exception e) {
		}
		return connectionInfo;
	}
}
