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

    public WeakMessageHandler(OsdSettingFragment osdsettingfragment, MessageListener messagelistener, OsdSettingFragment osdsettingfragment1) {
        super(messagelistener);
        this.owner = osdsettingfragment;
        ownerRef = new WeakReference(osdsettingfragment1);
    }

    @Override
    public void handleMessage(Message message) {
        if ((OsdSettingFragment) ownerRef.get() != null)
            super.handleMessage(message);
    }
}
