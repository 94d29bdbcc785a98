/*
 * Message handler that holds its humidity fragment through a weak reference and drops messages
 * once the fragment is gone, so queued results do not keep it reachable.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Message;

import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;

import java.lang.ref.WeakReference;

class WeakFragmentHandler extends SdkMessageHandler {

	private WeakReference ref;

	public WeakFragmentHandler(MessageListener listener, HumidityDetectFragment fragment) {
		super(listener);
		ref = new WeakReference(fragment);
	}

	@Override
	public void handleMessage(Message message) {
		if (ref.get() != null) {
			super.handleMessage(message);
		}
	}
}
