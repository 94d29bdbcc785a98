/*
 * Closes the adapter's current dialog when clicked, and does nothing if the adapter holds no
 * dialog.
 */
package com.welrolio.myipcviewerprodex.extend;

import android.view.View;

class CancelDialogListener implements View.OnClickListener {
	final CameraAdapter adapter;

	CancelDialogListener(CameraAdapter cameraAdapter) {
		adapter = cameraAdapter;
	}

	@Override
	public void onClick(View v) {
		if (null != adapter.dialog) {
			adapter.dialog.dismiss();
		}
	}
}
