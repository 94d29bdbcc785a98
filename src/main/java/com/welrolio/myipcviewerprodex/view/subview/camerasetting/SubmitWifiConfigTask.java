/*
 * Sends the selected network's SSID, its capability string and the entered password to the current
 * camera via CommonUtils.setWifiSettings. WifiSettingFragment.submitWifiConfig queues it only
 * after checking that a network is selected.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class SubmitWifiConfigTask implements Runnable {
   final WifiSettingFragment fragment;

   SubmitWifiConfigTask(WifiSettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
      CommonUtils.setWifiSettings(AppState.currentCamera.getHandle(), this.fragment.selectedWifi.SSID, this.fragment.selectedWifi.capabilities, this.fragment.password);
   }
}
