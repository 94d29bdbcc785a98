/*
 * Checks the name typed into the adapter's rename field. If it passes, the camera's MAC and the
 * new name go to the adapter's handler as a message and the rename dialog closes. A rejected name
 * shows a toast and leaves the dialog open.
 */
package com.welrolio.myipcviewerprodex.extend;

import android.os.Message;
import android.view.View;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.model.CameraNameInfo;

class ConfirmNameListener implements View.OnClickListener {
	final CameraAdapter adapter;
	private final CameraInfo camera;

	ConfirmNameListener(CameraAdapter cameraAdapter, CameraInfo camera) {
		adapter = cameraAdapter;
		this.camera = camera;
	}

	@Override
	public void onClick(View v) {

		ToastUtil.cancelToast();
		String name = adapter.etName.getText().toString().trim();
		name = name.replace("'", "''");

		// The input is trimmed first. A blank name gives the warning; otherwise the pattern allows
		// 1 to 20 spaces, digits, ASCII letters, plus, underscore, hyphen or CJK ideographs, so
		// "Front Door 2" passes and "Door#2" fails.
		if ("".equals(name)) {
			ToastUtil.showWarningToast(adapter.context,
					R.string.mycamera_new_device_name);
		} else if (!name.matches("[ 0-9a-zA-Z+_\\-\u4e00-\u9fa5]{1,20}")) {
			String error = adapter.context.getResources().getString(
					R.string.mycamera_new_name);
			error += adapter.context.getResources().getString(
					R.string.mycamera_device_name_err);
			ToastUtil.showTipToast(adapter.context, error);
		} else {
			try {

				String szCamId = camera.getMac();
				CameraNameInfo cameraName = new CameraNameInfo();
				cameraName.deviceId = szCamId;
				cameraName.name = name;

				Message msg = Message.obtain();
				msg.obj = cameraName;
				msg.what = 1700;
				adapter.handler.sendMessage(msg);
				adapter.dismissRenameDialog();

			} catch (Exception e) {
				adapter.dismissRenameDialog();
				ToastUtil.showWarningToast(adapter.context,
						R.string.s_modify_dev_name_fail);
			}
		}
	}
}
