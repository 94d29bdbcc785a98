package com.welrolio.myipcviewerprodex.view.subview;

import android.os.Message;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.OneKeyAlarmConfig;

class SetOneKeyAlarmTask implements Runnable {
    final MyCameraDetailActivity activity;

    SetOneKeyAlarmTask(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        OneKeyAlarmConfig config = new OneKeyAlarmConfig();
        config.isEnable = activity.oneKeyAlarmOn ? 0 : 1;
        config.alarmLinkage = !activity.oneKeyAlarmOn ? 31 : 0;
        int result = FosSdkJNI.SetOneKeyAlarmConfig(activity.playCamera.getHandle(), 1500, config);
        if (result == 0) {
            Message msg = Message.obtain();
            msg.what = 1668;
            msg.obj = config.isEnable;
            activity.handler.sendMessage(msg);
            return;
        }
        activity.handler.sendEmptyMessage(1669);
    }
}
