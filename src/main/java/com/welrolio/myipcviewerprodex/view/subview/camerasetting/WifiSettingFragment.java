/*
 * Lists the phone's scanned Wi-Fi networks and lets the user send one, with a password, to the
 * current camera. On each resume it checks the camera handle. If the handle is online, it fetches
 * the camera's Wi-Fi config on the shared thread pool. Otherwise it starts one LoginThread, whose
 * result reaches WifiResultCallback through WifiSettingHandler. The handler is also stored as
 * AppState.mainHandler when the activity is created. pendingSubmit defers a submit until the next
 * online check or successful login.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HandleState;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.extend.LoginThread;
import com.welrolio.myipcviewerprodex.extend.WifiListAdapter;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;
import com.welrolio.myipcviewerprodex.wifi.WifiHelper;

import java.util.List;

public class WifiSettingFragment extends BaseFragment implements View.OnClickListener {
   private RelativeLayout rightOkButton;
   public String password = "";
   /**
    * When true, the next online check or successful login submits the selected network once and
    * resets the flag.
    */
   public boolean pendingSubmit = false;
   /**
    * Non-null while a login started here is held. checkDeviceAndLogin starts none while it is set,
    * and finishWifiDialog and onLoginSuccess clear it.
    */
   LoginThread loginThread = null;
   private NoOpMessageListener resultCallback = new WifiResultCallback(this);
   WifiSettingHandler messageHandler;
   AdapterView.OnItemClickListener itemClickListener;
   private ListView wifiListView;
   TextView currentWifiText;
   private WifiListAdapter wifiAdapter;
   ScanResult selectedWifi;
   ConnectDialog wifiDialog;

   /**
    * The handler and item listener are built here so they exist before onActivityCreated stores
    * the handler and initViews attaches the listener.
    */
   public WifiSettingFragment() {
      this.messageHandler = new WifiSettingHandler(this.resultCallback, this);
      this.itemClickListener = new WifiItemClickListener(this);
   }

   final void fetchWifiConfig() {
      AppState.cachedThreadPool.submit(new FetchWifiConfigTask(this));
   }

   /**
    * An errorId of 0 dismisses the dialog; any other value is shown as a failed result string.
    * Either way, loginThread is cleared and the dialog gets a key listener that returns false for
    * every key.
    */
   final void finishWifiDialog(int errorId) {
      this.loginThread = null;
      if(null != this.wifiDialog) {
         this.wifiDialog.setOnKeyListener(new WifiDialogKeyListener(this));
         if(errorId != 0) {
            this.wifiDialog.showResultCode(false, errorId);
         } else {
            this.wifiDialog.dismiss();
         }
      }

   }

   private void initViews() {
      ((TextView)this.getActivity().findViewById(R.id.navigate_title)).setText(R.string.wifi_setting);
      this.getActivity().findViewById(R.id.btn_navigate_left).setOnClickListener(this);
      this.rightOkButton = (RelativeLayout)this.getActivity().findViewById(R.id.btn_navigate_rightok);
      this.rightOkButton.setVisibility(View.GONE);
      this.currentWifiText = (TextView)this.getActivity().findViewById(R.id.currWifi_name);
      this.wifiListView = (ListView)this.getActivity().findViewById(R.id.lv_wifisetting);
      List results = WifiHelper.getScanResults(this.getActivity());

      // drop networks with a hidden/empty SSID
      for(int i = 0; i < results.size(); ++i) {
         if("".equals(((ScanResult)results.get(i)).SSID)) {
            results.remove(i);
            --i;
         }
      }

      this.wifiAdapter = new WifiListAdapter(this.getActivity().getApplicationContext(), results);
      this.wifiListView.setAdapter(this.wifiAdapter);
      this.wifiListView.setOnItemClickListener(this.itemClickListener);
   }

   final void submitWifiConfig() {
      // With no network selected, only a warning toast is shown and nothing is sent.
      if(this.selectedWifi == null) {
         ToastUtil.showWarningToast(this.getActivity(), R.string.s_choose_wifi);
      } else {
         AppState.cachedThreadPool.submit(new SubmitWifiConfigTask(this));
      }

   }

   final void checkDeviceAndLogin() {
      Integer onlineState = new Integer(-1);
      int state = FosSdkJNI.CheckHandle(AppState.currentCamera.getHandle(), onlineState);
      if(HandleState.FOS_HANDLE_ONLINE == state) {
         this.fetchWifiConfig();
         if(this.pendingSubmit) {
            this.pendingSubmit = false;
            this.submitWifiConfig();
         }
      } else if(this.loginThread == null) {
         // Connection type -1 is passed, and login results come back through messageHandler.
         this.loginThread = new LoginThread(AppState.currentCamera, -1, this.messageHandler);
         this.loginThread.start();
      }

   }

   @Override
   public void onActivityCreated(Bundle savedInstance) {
      super.onActivityCreated(savedInstance);
      // Stores the handler in the shared AppState field, replacing whatever handler was stored
      // there before.
      AppState.mainHandler = this.messageHandler;
      this.initViews();
   }

   @Override
   public void onClick(View v) {
      ToastUtil.cancelToast();
      switch(v.getId()) {
      case R.id.btn_navigate_left:
         this.replaceFromLeft(this.getActivity().getSupportFragmentManager().beginTransaction(), R.id.ll_mycameradetailfragmentactivity, new CameraSettingFragment());
      default:
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.wifisetting, container, false);
   }

   @Override
   public void onDestroy() {
      // Nulling the field drops this fragment's reference to the handler, which itself holds the
      // fragment only weakly.
      this.messageHandler = null;
      super.onDestroy();
   }

   @Override
   public void onResume() {
      this.checkDeviceAndLogin();
      super.onResume();
   }
}
