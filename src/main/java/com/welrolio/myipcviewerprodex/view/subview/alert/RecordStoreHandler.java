package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.daltavia.sdk.DevState;
import com.daltavia.sdk.RecordPath;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.common.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * 录像存储位置: 10000/10001 读取路径 (FetchRecordPathTask), 10002/10003 设置路径 (RecordPathSetTask),
 * arg1 128 设备状态 (CommonUtils.requestDevState)
 */
class RecordStoreHandler extends Handler {
    private WeakReference activityRef;

    RecordStoreHandler(AlertRecordStoreActivity activity) {
        this.activityRef = new WeakReference(activity);
    }

    // 0: SD卡, 2: FTP
    private void showPathCheck(AlertRecordStoreActivity activity, int path) {
        activity.sdCardIcon.setVisibility(path == 0 ? View.VISIBLE : View.INVISIBLE);
        activity.ftpIcon.setVisibility(path == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void handleMessage(Message msg) {
        AlertRecordStoreActivity activity = (AlertRecordStoreActivity) this.activityRef.get();
        if (activity != null) {
            if (msg.arg1 == 128) {
                if (msg.what == 0 && ((DevState) msg.obj).sdState == 0) {
                    // 没有SD卡
                    activity.tipText.setVisibility(View.VISIBLE);
                    activity.sdCardRow.setEnabled(false);
                } else {
                    activity.tipText.setVisibility(View.GONE);
                }
            } else {
                switch (msg.what) {
                    case 10000:
                        activity.recordPath = (RecordPath) msg.obj;
                        activity.lastPathType = activity.recordPath.path;
                        showPathCheck(activity, activity.lastPathType);
                        break;
                    case 10002:
                        activity.lastPathType = activity.selectedPathType;
                        showPathCheck(activity, activity.lastPathType);
                        ToastUtil.showToastResId(activity, R.string.s_set_all_read_suss);
                        break;
                    case 10003:
                        ToastUtil.showToastResId(activity, R.string.s_set_all_read_fail);
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }
}
