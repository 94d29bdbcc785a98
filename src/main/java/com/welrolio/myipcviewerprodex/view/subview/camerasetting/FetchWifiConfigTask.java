/*
 * Reads the current camera's Wi-Fi configuration through the SDK and posts the return code,
 * message code 168 and the filled WifiConfig via CommonUtils.postResult.
 * WifiSettingFragment.fetchWifiConfig submits it to the shared thread pool, and the fragment field
 * is never read.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.WifiConfig;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class FetchWifiConfigTask implements Runnable {
   final WifiSettingFragment fragment;

   FetchWifiConfigTask(WifiSettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
      WifiConfig setting = new WifiConfig();
      int ret = FosSdkJNI.GetWifiConfig(AppState.currentCamera.getHandle(), 1500, setting);
      CommonUtils.postResult(ret, 168, setting);
   }
}
