/*
 * Runnable that reads the humidity alarm config from the current camera and passes the SDK return
 * code, a message code and the filled config to the fragment's postState.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HumidityAlarmConfig;
import com.welrolio.myipcviewerprodex.AppState;

class HumidityConfigFetcher implements Runnable {

	final HumidityDetectFragment fragment;

	HumidityConfigFetcher(HumidityDetectFragment detectFragment) {
		fragment = detectFragment;
	}

	public void run() {
		HumidityAlarmConfig config = new HumidityAlarmConfig();
		int ret = FosSdkJNI.GetHumidityAlarmConfig(AppState.currentCamera.getHandle(), 1500, config);
		fragment.postState(ret, 159, config);
	}
}
