/*
 * Builds the app settings screen: two toggles that save Wi-Fi-only and help-screen choices to the
 * "welrolio" preferences and mirror them into AppState, a link to flow statistics, and a list of
 * cameras. onActivityCreated creates the handler before initViews so the adapter receives it, then
 * fills the list from AppState.cameraList. AppSettingHandler later calls showLoading,
 * dismissLoading and refreshCameraList and sets the static enabled flag back to true, which
 * showLoading clears while a request is in progress.
 */
package com.welrolio.myipcviewerprodex.view.subview.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.extend.MsgCameraAdapter;
import com.welrolio.myipcviewerprodex.userwidget.CheckedChangeListener;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;
import com.welrolio.myipcviewerprodex.userwidget.ToggleButtonView;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.view.subview.AboutDetailFragmentActivity;

import java.util.ArrayList;

public class AppSettingFragment extends BaseFragment implements View.OnClickListener, CheckedChangeListener {
	private ToggleButtonView toggleWifi;
	private ToggleButtonView toggleHelp;

	private ListView listView;
	private LinearLayout emptyView;
	/**
	 * Refilled in place by refreshCameraList; this same list object is given to the adapter, and
	 * the handler checks its size before notifying the adapter.
	 */
	ArrayList cameraList = new ArrayList();
	private ConnectDialog loadingDialog;
	MsgCameraAdapter adapter;
	/**
	 * Static, so one value is shared by every instance; cleared by showLoading and set back by
	 * most result cases in the handler.
	 */
	public static boolean enabled = true;

	private AppSettingHandler handler = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.appsetting, container, false);
	}

	private void initViews() {
		((TextView) getActivity().findViewById(R.id.navigate_title)).setText(R.string.app_setting);

		getActivity().findViewById(R.id.btn_navigate_left).setOnClickListener(this);
		getActivity().findViewById(R.id.rl_share_manager).setOnClickListener(this);
		getActivity().findViewById(R.id.rl_flow_statistics).setOnClickListener(this);

		listView = (ListView) getActivity().findViewById(R.id.lv_msg_camera);
		emptyView = (LinearLayout) getActivity().findViewById(R.id.ll_msg_camera_text_item);

		// The adapter is created only once, so later initViews calls keep the adapter and the
		// handler it was first given.
		if (adapter == null) {
			adapter = new MsgCameraAdapter(getActivity(), cameraList, handler);
		}
		listView.setAdapter(adapter);

		toggleWifi = (ToggleButtonView) getActivity().findViewById(R.id.tb_wifi_connect);
		toggleWifi.setChecked(AppState.wifiOnly);
		toggleWifi.setOnCheckedChangeListener(this);

		toggleHelp = (ToggleButtonView) getActivity().findViewById(R.id.tb_open_help_ui);
		toggleHelp.setChecked(AppState.openHelpUi);
		toggleHelp.setOnCheckedChangeListener(this);
	}

	final void refreshCameraList() {
		ArrayList cameras;
		int i;
		CameraInfo cameraInfo = null;
		// Iterates a clone of the shared AppState list rather than the list itself.
		cameras = (ArrayList) AppState.cameraList.clone();
		if (cameras.size() > 0) {
			cameraList.clear();
			for (i = 0; i < cameras.size(); i++) {
				cameraInfo = (CameraInfo) cameras.get(i);
				if (cameraInfo == null) {
					continue;
				}
				// A camera is kept only if it is non-null, has a non-empty MAC and has privilege
				// 2; for example three cameras with MACs set and privileges 2, 1, 2 leave two
				// rows.
				if ("".equals(cameraInfo.getMac())) {
					continue;
				}
				if (cameraInfo.getPrivilege() == 2)
				{
					cameraList.add(cameraInfo);
				}
			}

			// Even with cameras present, the empty view is shown when none pass the filter.
			if (cameraList.size() == 0) {
				listView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}
			else {
				listView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
			}
		}
		else {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	final void showLoading(String message) {
		// Cleared before the dialog is shown; only the handler's result cases set it back to true.
		enabled = false;
		if (loadingDialog == null) {
			loadingDialog = new ConnectDialog(getActivity(), false);
		}
		loadingDialog.setMessage(message);
		loadingDialog.show();
	}

	protected void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		handler = new AppSettingHandler(this);
		initViews();
		refreshCameraList();
	}

	@Override
	public void onClick(View v) {
		ToastUtil.cancelToast();
		switch (v.getId()) {
			case R.id.btn_navigate_left:
				((AboutDetailFragmentActivity) getActivity()).onClick(v);
				break;
			case R.id.rl_flow_statistics:
				FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
				replaceFromRight(fragmentTransaction, R.id.ll_aboutdetailfragmentactivity, new FlowStatisticsFragment());
				break;
			default:
				break;
		}
	}

	@Override
	public void onCheckedChanged(View view, boolean isChecked) {
		// Each toggle change is written and committed at once, and AppState is updated in the same
		// step so the running app sees the new value without rereading preferences.
		SharedPreferences.Editor editor = getActivity().getSharedPreferences("welrolio", Context.MODE_PRIVATE).edit();
		switch (view.getId()) {
			case R.id.tb_wifi_connect:
				if (isChecked) {
					editor.putBoolean("wifi_only", true);
					AppState.wifiOnly = true;
				}
				else {
					editor.putBoolean("wifi_only", false);
					AppState.wifiOnly = false;
				}
				break;
			case R.id.tb_open_help_ui:
				if (isChecked) {
					editor.putBoolean("open_help_ui", true);
					AppState.openHelpUi = true;
				}
				else {
					editor.putBoolean("open_help_ui", false);
					AppState.openHelpUi = false;
				}
				break;
		}
		editor.commit();
	}

	@Override
	public void onStop() {
		// Dismissed on stop so the dialog does not stay on screen after the fragment is no longer
		// visible.
		dismissLoading();
		super.onStop();
	}
}
