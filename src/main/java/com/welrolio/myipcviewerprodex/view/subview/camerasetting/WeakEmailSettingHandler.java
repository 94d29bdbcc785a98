package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.annotation.SuppressLint;
import android.os.Message;

import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;

import java.lang.ref.WeakReference;

@SuppressLint("HandlerLeak")
class WeakEmailSettingHandler extends SdkMessageHandler {
	private WeakReference fragmentRef;

	public WeakEmailSettingHandler(MessageListener listener,
			EmailSettingFragment fragment) {
		super(listener);
		fragmentRef = new WeakReference(fragment);
	}

	@Override
	public void handleMessage(Message msg) {
		if (fragmentRef.get() != null) {
			super.handleMessage(msg);
		}
	}
}
