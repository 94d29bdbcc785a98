package com.welrolio.myipcviewerprodex.view.subview;

import android.view.View;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.ToastUtil;

class PresetNameAddListener implements View.OnClickListener {
    final MyCameraDetailActivity activity;

    PresetNameAddListener(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean exist = false;
        String presetName = activity.nameInput.getText().toString().replace(" ", "");
        if ("".equals(presetName)) {
            ToastUtil.showToastResId(activity, R.string.live_video_please_input_preset_name);
        } else if (activity.presetNames.length >= 16) {
            ToastUtil.showToastResId(activity, R.string.live_video_overlay_max_preset_count);
        } else if (presetName.matches("[0-9a-zA-Z\\-_]{1,20}")) {
            int i = 0;
            while (i < activity.presetNames.length) {
                if (activity.presetNames[i].equals(presetName)) {
                    exist = true;
                    break;
                }
                i++;
            }
            if (exist) {
                ToastUtil.showToastResId(activity, R.string.live_video_preset_name_is_exist);
                return;
            }
            AppState.cachedThreadPool.submit(new AddPresetPointTask(this));
            if (activity.presetNameDialog != null) {
                activity.presetNameDialog.dismiss();
            }
        } else {
            ToastUtil.showToastResId(activity, R.string.live_video_preset_name_err);
        }
    }
}
