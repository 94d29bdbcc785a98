/*
 * Forwards SDK messages to the wrapped MessageListener only while the owning
 * TemperatureDetectFragment is still reachable.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Message;

import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;

import java.lang.ref.WeakReference;

class FragmentWeakHandler extends SdkMessageHandler {
    private WeakReference fragmentRef;

    public FragmentWeakHandler(MessageListener messageListener, TemperatureDetectFragment fragment) {
        super(messageListener);
        this.fragmentRef = new WeakReference(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        TemperatureDetectFragment fragment = (TemperatureDetectFragment) this.fragmentRef.get();
        // Once the fragment has been collected, late results from background tasks or LoginThread
        // are dropped instead of touching its views.
        if (fragment != null) {
            super.handleMessage(msg);
        }
    }
}
