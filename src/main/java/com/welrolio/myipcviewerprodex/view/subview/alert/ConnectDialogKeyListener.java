/*
 * Loading-dialog key listener for TemperatureDetectFragment, installed by showLoading while a
 * connect, fetch or submit is in progress.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.welrolio.myipcviewerprodex.common.ToastUtil;

class ConnectDialogKeyListener implements DialogInterface.OnKeyListener {

    final TemperatureDetectFragment fragment;
    ConnectDialogKeyListener(final TemperatureDetectFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onKey(DialogInterface dialog,
                         int keyCode, KeyEvent event) {
        boolean ret = false;
        // Back is consumed and the dialog's text is repeated as a toast, so the user cannot
        // dismiss it mid-operation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ToastUtil.showToastText(fragment.getActivity().getApplicationContext(),
                    fragment.loadingDialog.getMessage());
            ret = true;
        }
        return ret;
    }
}
