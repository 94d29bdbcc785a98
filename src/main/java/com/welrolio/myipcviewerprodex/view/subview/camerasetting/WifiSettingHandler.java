/*
 * Dispatches messages for the Wi-Fi setting screen while the fragment is still reachable through a
 * weak reference. Each message first goes to the SdkMessageHandler base and its callback, then a
 * few codes get extra handling here. Code 1081 re-runs the online check and login, 1160 parses a
 * tagged reply for the camera's SSID, and 1161 shows the not-connected label.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Message;
import android.util.Log;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;

import java.lang.ref.WeakReference;

class WifiSettingHandler extends SdkMessageHandler {
   private WeakReference fragmentRef;

   public WifiSettingHandler(MessageListener callback, WifiSettingFragment fragment) {
      super(callback);
      this.fragmentRef = new WeakReference(fragment);
   }

   @Override
   public void handleMessage(Message msg) {
      WifiSettingFragment fragment = (WifiSettingFragment)this.fragmentRef.get();
      if(null != fragment) {
         super.handleMessage(msg);
         switch(msg.what) {
         case 1081:
            Log.i("WifiSetting", "WifiSettingmsg = MODIFY_PWD");
            fragment.checkDeviceAndLogin();
            break;
         case 1160:
            // The dialog is dismissed before parsing, so every 1160 reply closes it.
            fragment.finishWifiDialog(0);
            String response = (String)msg.obj;
            // The result text sits between the tags, with 8 being the length of <result>. A reply
            // containing <result>0</result><ssid>Home</ssid> yields result 0 and SSID Home.
            int first = response.indexOf("<result>");
            int last = response.indexOf("</result>");
            if(first >= 0 && last >= 0) {
               String result = response.substring(first + 8, last);
               if(result.equals("0")) {
                  int start = response.indexOf("<ssid>");
                  int end = response.indexOf("</ssid>");
                  // Adding 6 skips the length of <ssid>. An empty SSID between the tags shows the
                  // not-connected label.
                  String ssid = response.substring(start + 6, end);
                  if("".equals(ssid)) {
                     fragment.currentWifiText.setText(fragment.getResources().getString(R.string.s_camera_not_conn_wifi));
                  } else {
                     fragment.currentWifiText.setText(fragment.getResources().getString(R.string.s_camera_already_conf_wifi) + " " + ssid);
                  }
               } else {
                  fragment.currentWifiText.setText(fragment.getResources().getString(R.string.s_camera_not_conn_wifi));
               }
            } else {
               fragment.currentWifiText.setText(fragment.getResources().getString(R.string.s_camera_not_conn_wifi));
            }
            break;
         case 1161:
            fragment.finishWifiDialog(0);
            fragment.currentWifiText.setText(fragment.getResources().getString(R.string.s_camera_not_conn_wifi));
         }
      }

   }
}
