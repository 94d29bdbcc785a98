/*
 * Message handler for the sender screen: it passes the listener to SdkMessageHandler and holds the
 * fragment only through a WeakReference, so it does not keep the fragment reachable.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;

import java.lang.ref.WeakReference;

class WeakEmailHandler extends SdkMessageHandler {
	private WeakReference fragmentRef;

	public WeakEmailHandler(MessageListener listener,
			EmailSenderFragment fragment) {
		super(listener);
		fragmentRef = new WeakReference(fragment);
	}
}
