package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Message;

import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;

import java.lang.ref.WeakReference;

class FragmentWeakHandler extends SdkMessageHandler {
    private WeakReference activityRef;

    public FragmentWeakHandler(MessageListener messageListener, TemperatureDetectFragment activity) {
        super(messageListener);
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        TemperatureDetectFragment fragment = (TemperatureDetectFragment) this.activityRef.get();
        if (fragment != null) {
            super.handleMessage(msg);
        }
    }
}
