package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;

/**
 * 设备基本信息: 设备名称和帐号
 */
public class DeviceSettingFragment extends BaseFragment implements OnClickListener {

	EditText nameEdit, accountEdit, passwordEdit;

	// 帐号能否修改
	boolean editable = false;

	private ConnectDialog loadingDialog = null;

	private DeviceSettingHandler handler = new DeviceSettingHandler(this);

	private void initViews() {
		TextView title = (TextView) getActivity().findViewById(R.id.navigate_title);
		title.setText(R.string.basic_info);
		getActivity().findViewById(R.id.btn_navigate_left).setOnClickListener(this);

		nameEdit = (EditText) getActivity().findViewById(R.id.et_device_name);
		accountEdit = (EditText) getActivity().findViewById(R.id.et_device_account);
		passwordEdit = (EditText) getActivity().findViewById(R.id.et_device_pwd);
		nameEdit.setText(AppState.currentCamera.getName());
		accountEdit.setText(AppState.currentCamera.getUsername());
		passwordEdit.setText(AppState.currentCamera.getPassword());
		nameEdit.setEnabled(editable);
		accountEdit.setEnabled(editable);
		passwordEdit.setEnabled(editable);
	}

	final void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.device_setting, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_navigate_left:
				replaceFromLeft(getActivity().getSupportFragmentManager().beginTransaction(),
						R.id.ll_mycameradetailfragmentactivity, new CameraSettingFragment());
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		AppState.mainHandler = handler;
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new BackKeyListener(this));
	}
}
