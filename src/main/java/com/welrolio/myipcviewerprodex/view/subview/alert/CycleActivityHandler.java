package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Handler;
import android.os.Message;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.common.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * 报警计划保存结果: 配置任务发送 100/101, 声音报警任务 (AudioAlarmTask) 发送 0/1
 */
class CycleActivityHandler extends Handler {
    private WeakReference activityRef;

    CycleActivityHandler(AlertCycleActivity activity) {
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        AlertCycleActivity activity = (AlertCycleActivity) this.activityRef.get();
        if (activity != null) {
            switch (msg.what) {
                case 0:
                case 100:
                    ToastUtil.showToastResId(activity, R.string.s_set_all_read_suss);
                    break;
                case 1:
                case 101:
                    ToastUtil.showToastResId(activity, R.string.s_set_all_read_fail);
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
