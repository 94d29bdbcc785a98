/*
 * Message handler for the night-vision screen that holds the fragment only weakly: it passes each
 * message to its listener while the fragment still exists and drops it once the fragment has been
 * collected.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Message;

import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;

import java.lang.ref.WeakReference;

class WeakNightVisionHandler extends SdkMessageHandler {
    private WeakReference<NightVisionSettingFragment> fragmentRef;

    public WeakNightVisionHandler(MessageListener l, NightVisionSettingFragment f) {
        super(l);
        this.fragmentRef = new WeakReference<>(f);
    }

    @Override // com.welrolio.myipcviewerprodex.callback.SdkMessageHandler
    public void handleMessage(Message msg) {
        if (this.fragmentRef.get() != null) {
            super.handleMessage(msg);
        }
    }
}
