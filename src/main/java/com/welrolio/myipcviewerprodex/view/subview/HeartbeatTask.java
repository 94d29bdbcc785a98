package com.welrolio.myipcviewerprodex.view.subview;

import android.os.Message;

class HeartbeatTask implements Runnable {
    final MyCameraDetailActivity activity;

    HeartbeatTask(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.postDelayed(activity.heartbeatRunnable, activity.heartbeatInterval * 1000);
        Message message = activity.handler.obtainMessage();
        message.what = 10086;
        activity.handler.sendMessage(message);
    }
}
