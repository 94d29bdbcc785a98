/*
 * Runnable that writes the shared humidity alarm config to the current camera after forcing two
 * linkage bits on, then reports the SDK return code and the config to the fragment's postState.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class HumidityConfigSetter implements Runnable {

	final HumidityDetectFragment fragment;

	HumidityConfigSetter(HumidityDetectFragment detectFragment) {
		fragment = detectFragment;
	}

	public void run() {
		// make sure bits 3 (0x08) and 7 (0x80) of the linkage are set
		int linkage = AppState.alarmConfigs.humidityAlarmConfig.linkage;
		// The bit value is added only when the bit is clear, so it sets that bit with no carry;
		// for example, linkage 0x05 becomes 0x0D, then 0x8D.
		if (CommonUtils.getBit(linkage, 3) == 0) linkage += 0x8;
		if (CommonUtils.getBit(linkage, 7) == 0) linkage += 0x80;
		AppState.alarmConfigs.humidityAlarmConfig.linkage = linkage;
		int ret = FosSdkJNI.SetHumidityAlarmConfig(AppState.currentCamera.getHandle(), 1500, AppState.alarmConfigs.humidityAlarmConfig);
		fragment.postState(ret, 160, AppState.alarmConfigs.humidityAlarmConfig);
	}
}
