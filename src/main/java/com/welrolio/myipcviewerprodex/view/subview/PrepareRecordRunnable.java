package com.welrolio.myipcviewerprodex.view.subview;

import android.os.SystemClock;

class PrepareRecordRunnable implements Runnable {
    final MyCameraDetailActivity activity;

    PrepareRecordRunnable(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SystemClock.sleep(3000);
        activity.uiHandler.sendEmptyMessage(1140);
    }
}
