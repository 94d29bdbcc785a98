package com.welrolio.myipcviewerprodex.view.subview;

import android.view.View;

class PresetNameCancelListener implements View.OnClickListener {
    final MyCameraDetailActivity activity;

    PresetNameCancelListener(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.presetNameDialog != null) {
            activity.presetNameDialog.dismiss();
        }
    }
}
