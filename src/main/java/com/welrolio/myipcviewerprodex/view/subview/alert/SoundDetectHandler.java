/*
 * Handler for the sound detection screen that passes each message to SdkMessageHandler with the
 * listener it was built with, but only while the fragment is alive. It holds the fragment weakly,
 * so later messages are dropped.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Message;

import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;

import java.lang.ref.WeakReference;

class SoundDetectHandler extends SdkMessageHandler {

    private WeakReference fragmentRef;

    public SoundDetectHandler(MessageListener callback, SoundDetectFragment fragment) {
        super(callback);
        this.fragmentRef = new WeakReference<SoundDetectFragment>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        SoundDetectFragment fragment = (SoundDetectFragment) this.fragmentRef.get();
        if (fragment != null) {
            super.handleMessage(msg);
        }
    }
}
