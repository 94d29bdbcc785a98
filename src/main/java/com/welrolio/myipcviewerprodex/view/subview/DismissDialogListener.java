package com.welrolio.myipcviewerprodex.view.subview;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final MyCameraDetailActivity activity;

    DismissDialogListener(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.presetDialog != null) {
            activity.presetDialog.dismiss();
        }
    }
}
