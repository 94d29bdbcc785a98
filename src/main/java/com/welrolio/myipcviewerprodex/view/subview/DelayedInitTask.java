package com.welrolio.myipcviewerprodex.view.subview;

import android.os.SystemClock;

class DelayedInitTask implements Runnable {
    final MyCameraDetailActivity activity;

    DelayedInitTask(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SystemClock.sleep(3000);
        activity.handler.sendEmptyMessage(1140);
    }
}
