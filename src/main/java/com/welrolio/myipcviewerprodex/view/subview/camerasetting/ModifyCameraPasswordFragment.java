package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.task.ChangeCredentialsTask;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;

/**
 * 修改设备用户名和密码
 */
public class ModifyCameraPasswordFragment extends BaseFragment implements OnClickListener {

	static final String TAG = "ModifyCameraPassword";

	EditText oldNameEdit, oldPasswordEdit, newNameEdit, newPasswordEdit;

	boolean stopped = false;
	boolean permissionErrorShown = false;

	private ConnectDialog loadingDialog = null;

	ModifyResultHandler messageHandler = new ModifyResultHandler(this, new CameraLoginHandler(this), this);

	Runnable saveDeviceInfoTask = new SaveDeviceInfoTask(this);

	private void initViews() {
		TextView title = (TextView) getActivity().findViewById(R.id.navigate_title);
		title.setText(R.string.modify_camera_password);
		getActivity().findViewById(R.id.btn_navigate_left).setOnClickListener(this);
		getActivity().findViewById(R.id.btn_navigate_right_modifyok).setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.btn_navigate_right_modifyok).setOnClickListener(this);

		oldNameEdit = (EditText) getActivity().findViewById(R.id.et_old_name);
		oldPasswordEdit = (EditText) getActivity().findViewById(R.id.et_old_pwd);
		newNameEdit = (EditText) getActivity().findViewById(R.id.et_new_name);
		newPasswordEdit = (EditText) getActivity().findViewById(R.id.et_new_pwd);
		oldNameEdit.setText(AppState.currentCamera.getUsername());
	}

	final void showLoading(String message) {
		if (loadingDialog == null) {
			loadingDialog = new ConnectDialog(getActivity(), false);
		}
		loadingDialog.setOnKeyListener(new NoopDialogKeyListener(this));
		loadingDialog.resetConnecting();
		loadingDialog.setMessage(message);
		loadingDialog.show();
	}

	// 0: 关闭对话框, 否则显示失败信息
	final void showResult(int resId) {
		if (loadingDialog == null) {
			loadingDialog = new ConnectDialog(getActivity(), false);
		}
		loadingDialog.setOnKeyListener(new NoopDialogKeyListener(this));
		if (resId == 0) {
			loadingDialog.dismiss();
		} else {
			loadingDialog.showResultCode(false, resId);
			loadingDialog.show();
		}
	}

	final void modifyCameraAccount(String user, String pwd) {
		AppState.cachedThreadPool.execute(new ChangeCredentialsTask(AppState.currentCamera, messageHandler, user, pwd));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.modify_camera_password, container, false);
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
			case R.id.btn_navigate_right_modifyok: {
				if (TextUtils.isEmpty(newNameEdit.getText().toString().trim())) {
					ToastUtil.showWarningToast(getActivity(), R.string.s_input_camera_username);
				} else if (!oldPasswordEdit.getText().toString().trim().equals(AppState.currentCamera.getPassword())) {
					ToastUtil.showWarningToast(getActivity(), R.string.s_old_pwd_err);
				} else {
					permissionErrorShown = false;
					showLoading(getString(R.string.s_account_changing));
					AppState.cachedThreadPool.execute(new OnlineCheckTask(this));
				}
				break;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		stopped = false;
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new ModifyPasswordBackKeyListener(this));
	}

	@Override
	public void onStop() {
		stopped = true;
		showResult(0);
		getActivity().findViewById(R.id.btn_navigate_right_modifyok).setVisibility(View.GONE);
		super.onStop();
	}
}
