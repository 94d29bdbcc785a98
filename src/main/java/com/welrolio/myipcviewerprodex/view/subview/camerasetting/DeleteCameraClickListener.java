/*
 * Handles the confirm-delete click. When a camera is current, it cancels any toast, deletes the
 * camera's history files if the checkbox is ticked, finishes every activity in AppState.groupList
 * and then asks the owner to delete the camera record. Nothing happens when no camera is current.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.app.Activity;
import android.view.View;

import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;

import java.util.ArrayList;

class DeleteCameraClickListener implements View.OnClickListener {
	final CameraSettingFragment owner;
	
	DeleteCameraClickListener(CameraSettingFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
        LogUtil.logInfo("CameraSetting", "Global.currentPlayCamera == null: " + (AppState.currentCamera == null));
        
        if(AppState.currentCamera!=null){
        	
        	ToastUtil.cancelToast();
        	
  			if (owner.deleteFileCheckBox.isChecked()) {
  				owner.deleteHistoryFiles(AppState.currentCamera, owner.getActivity() );
  			}
  			
        	// groupList is cast to ArrayList<Activity>, and its activities are finished before
        	// deleteCameraRecord runs.
        	for(Activity activity:(ArrayList<Activity>) AppState.groupList){
    		   activity.finish();
    	    }
        	
        	owner.deleteCameraRecord();
        }
    }

}
