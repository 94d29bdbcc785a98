/*
 * Handler that passes messages on to SdkMessageHandler's dispatch only while the fragment held by
 * ownerRef is still reachable. Once that fragment has been collected, messages are dropped.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.annotation.SuppressLint;
import android.os.Message;

import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;

import java.lang.ref.WeakReference;

@SuppressLint("HandlerLeak")
class WeakMessageHandler extends SdkMessageHandler {
    final OsdSettingFragment owner;
    private WeakReference ownerRef;

    public WeakMessageHandler(OsdSettingFragment owner, MessageListener listener, OsdSettingFragment ref) {
        super(listener);
        this.owner = owner;
        ownerRef = new WeakReference(ref);
    }

    @Override
    public void handleMessage(Message message) {
        // The check runs for each message, so a message that arrives after the fragment has been
        // collected is ignored rather than dispatched.
        if (ownerRef.get() != null)
            super.handleMessage(message);
    }
}
