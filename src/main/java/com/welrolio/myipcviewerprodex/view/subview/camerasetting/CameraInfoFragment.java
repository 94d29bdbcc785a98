/*
 * Shows read-only details of the camera held in AppState.currentCamera: its MAC address and, when
 * product details exist, its model name. Each onResume rebinds the shared title bar, refills the
 * fields and installs a Back-key listener. Both the title bar's left button and the Back key
 * return to CameraSettingFragment. The title bar views belong to the host activity rather than
 * this fragment's layout, so they are found through getActivity().
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;

public class CameraInfoFragment extends BaseFragment implements OnClickListener{
	/**
	 * Runs on every resume because other setting screens reuse the same title view and left button
	 * and set their own text and listener on them.
	 */
	private void initTitleBar() {
		TextView title = (TextView) getActivity().findViewById(R.id.navigate_title);
		title.setText(R.string.device_info);
		getActivity().findViewById(R.id.btn_navigate_left).setOnClickListener(this);
	}
	@Override
	@SuppressLint("CommitTransaction") 
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_navigate_left: {
				replaceFromLeft(getActivity().getSupportFragmentManager()
						.beginTransaction(),R.id.ll_mycameradetailfragmentactivity, new CameraSettingFragment());
				break;
			}
		}
	}
	//初始化相机信息.
	private void showDeviceInfo(){
		// With no current camera, every field keeps the layout's default contents.
		if (AppState.currentCamera!=null) {
			if (AppState.currentCamera.getProductAllInfo()!=null) {
				// The model row and its divider are shown or hidden together, so no lone divider
				// remains when the model is unknown.
				getActivity().findViewById(R.id.rl_product_model).setVisibility(View.VISIBLE);
				getActivity().findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
				((TextView) getActivity().findViewById(R.id.tv_device_model)).setText(AppState.currentCamera.getProductAllInfo().modelName);
			}else {
				getActivity().findViewById(R.id.rl_product_model).setVisibility(View.GONE);
				getActivity().findViewById(R.id.divider_line).setVisibility(View.GONE);
			}
			((TextView) getActivity().findViewById(R.id.tv_mac_address)).setText(AppState.currentCamera.getMac());
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.camerainfo, container, false);
	}
	@Override
	public void onResume() {
		super.onResume();
		initTitleBar();
		showDeviceInfo();
		// The root view must be focusable and hold focus, or the Back-key listener set below
		// receives no key events.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new CameraInfoKeyListener(this));
	}
}
