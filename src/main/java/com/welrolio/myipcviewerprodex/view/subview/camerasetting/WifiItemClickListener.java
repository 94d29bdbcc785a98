/*
 * Reacts to a tap on a scanned Wi-Fi network by storing the row's ScanResult tag as the fragment's
 * selectedWifi. Only while the phone's Wi-Fi is enabled, it then opens a WifiPasswordDialog wired
 * to the fragment and its message handler.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.AdapterView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.userwidget.WifiPasswordDialog;
import com.welrolio.myipcviewerprodex.wifi.WifiHelper;

class WifiItemClickListener implements AdapterView.OnItemClickListener {
   final WifiSettingFragment fragment;

   WifiItemClickListener(WifiSettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      this.fragment.selectedWifi = (ScanResult)view.getTag();
      if(WifiHelper.isEnabled(this.fragment.getActivity())) {
         WifiPasswordDialog wpd;
         // A network whose capabilities contain neither WPA nor WEP is treated as open. For
         // example, a capability string of [ESS] takes this branch and gets no password field.
         if(!this.fragment.selectedWifi.capabilities.contains("WPA") && !this.fragment.selectedWifi.capabilities.contains("WEP")) {
            // open network: hide the password field
            wpd = new WifiPasswordDialog(this.fragment.getActivity(), this.fragment.messageHandler, this.fragment, R.style.wifi_dialog, this.fragment.selectedWifi);
            wpd.show();
            wpd.findViewById(R.id.et_wifi_dialog).setVisibility(View.GONE);
         } else {
            wpd = new WifiPasswordDialog(this.fragment.getActivity(), this.fragment.messageHandler, this.fragment, R.style.wifi_dialog, this.fragment.selectedWifi);
            wpd.show();
         }
      }

   }
}
