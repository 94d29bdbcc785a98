package com.welrolio.myipcviewerprodex.view.subview;

import android.os.Message;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.OneKeyAlarmConfig;

class ToggleDefenceRunnable implements Runnable {
    final MyCameraDetailActivity activity;

    ToggleDefenceRunnable(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        OneKeyAlarmConfig config = new OneKeyAlarmConfig();
        config.isEnable = activity.oneKeyAlarmOn ? 0 : 1;
        config.alarmLinkage = !activity.oneKeyAlarmOn ? 31 : 0;
        int result = FosSdkJNI.SetOneKeyAlarmConfig(activity.camera.getHandle(), 1500, config);
        if (result == 0) {
            Message msg = Message.obtain();
            msg.what = 1668;
            msg.obj = config.isEnable;
            activity.uiHandler.sendMessage(msg);
            return;
        }
        activity.uiHandler.sendEmptyMessage(1669);
    }
}
