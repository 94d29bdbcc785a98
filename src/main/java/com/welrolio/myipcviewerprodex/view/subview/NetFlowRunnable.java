package com.welrolio.myipcviewerprodex.view.subview;

import android.os.Message;

class NetFlowRunnable implements Runnable {
    final MyCameraDetailActivity activity;

    NetFlowRunnable(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uiHandler.postDelayed(activity.netFlowRunnable, activity.heartbeatInterval * 1000);
        Message message = activity.uiHandler.obtainMessage();
        message.what = 10086;
        activity.uiHandler.sendMessage(message);
    }
}
