/*
 * Dialog that asks for the password of a scanned Wi-Fi network and hands it to
 * WifiSettingFragment. The constructor shows the network's SSID, wires both buttons and sizes the
 * window. On add, if Wi-Fi is enabled, it writes the password and a pending flag into the
 * fragment, then posts message 1081 to the given handler. Cancel only dismisses.
 */
package com.welrolio.myipcviewerprodex.userwidget;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.view.subview.camerasetting.WifiSettingFragment;
import com.welrolio.myipcviewerprodex.wifi.WifiHelper;

public class WifiPasswordDialog extends Dialog implements View.OnClickListener {
	private TextView ssidText;
	private EditText passwordEdit;
	private Button addButton;
	private Button cancelButton;
	private String password = "";
	private View contentView;
	private Context context;
	private WifiSettingFragment callback;
	private Handler handler;

	public WifiPasswordDialog(Context context, Handler handler, WifiSettingFragment callback, int theme, ScanResult scanResult) {
		super(context, theme);
		this.context = context;
		this.callback = callback;
		this.handler = handler;
		contentView = View.inflate(getContext(), R.layout.wifi_dialog, null);

		passwordEdit = (EditText) contentView.findViewById(R.id.et_wifi_dialog);
		cancelButton = (Button) contentView.findViewById(R.id.bn_wifi_cancle);
		cancelButton.setOnClickListener(this);

		addButton = (Button) contentView.findViewById(R.id.bn_wifi_add);

		ssidText = (TextView) contentView.findViewById(R.id.tv_wifi_dialog);
		ssidText.setText(scanResult.SSID);

		addButton.setOnClickListener(this);

		setContentView(contentView);
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		float density = getDensity(getContext());
		// The window size scales with density: 280 by 210 dp becomes 840 by 630 px at density 3.0,
		// and the cast drops any fraction.
		attributes.width = (int) (280 * density);
		attributes.height = (int) (210 * density);
		window.setAttributes(attributes);
	}

	private float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bn_wifi_cancle:
			Log.i("WifiDialog", "wifi cancle");
			dismiss();
			break;
		case R.id.bn_wifi_add:
			Log.i("WifiDialog", "bn_wifi_add");
			// The password is accepted only while Wi-Fi is enabled; otherwise a toast appears and
			// the dialog stays open.
			if (WifiHelper.getWifiState(context) == WifiManager.WIFI_STATE_ENABLED) {
				password = passwordEdit.getText().toString();
				Log.i("WifiDialog", "WifiDialog   pwd entered");
				// Both fragment fields are written before the message is sent, so whatever handles
				// message 1081 can read them.
				callback.password = password;
				callback.pendingSubmit = true;
				handler.sendEmptyMessage(1081);
				dismiss();
			} else {
				ToastUtil.showToastResId(context, R.string.s_open_wifi);
			}
			break;
		default:
			break;
		}
	}
}
