/*
 * Cancel button of the delete dialog: it clears any visible toast and then dismisses the owner's
 * deleteDialog.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.view.View;

import com.welrolio.myipcviewerprodex.common.ToastUtil;

class DismissClickListener implements View.OnClickListener {
	final CameraSettingFragment owner;
	
	DismissClickListener(CameraSettingFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// 取消提示
    	ToastUtil.cancelToast();
    	
        owner.deleteDialog.dismiss();
    }

}
