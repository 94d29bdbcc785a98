package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.annotation.SuppressLint;
import android.os.Message;

import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;

import java.lang.ref.WeakReference;

@SuppressLint("HandlerLeak")
class WeakFragmentHandler extends SdkMessageHandler {
	private WeakReference fragmentRef;

	public WeakFragmentHandler(MessageListener listener,
			DropBoxSettingFragment fragment) {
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
