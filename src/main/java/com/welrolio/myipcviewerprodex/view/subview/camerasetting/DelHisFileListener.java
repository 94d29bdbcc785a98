/*
 * Persists the delete-history-files checkbox. Each change writes the new value under
 * "del_his_file" in the private "welrolio" preferences and mirrors it into
 * AppState.deleteHistoryFile.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.welrolio.myipcviewerprodex.AppState;

class DelHisFileListener implements CompoundButton.OnCheckedChangeListener {
	final CameraSettingFragment owner;
    DelHisFileListener(CameraSettingFragment owner){
		this.owner = owner;
	}
	
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked ){
    	SharedPreferences preferences=owner.getActivity().getSharedPreferences("welrolio", Context.MODE_PRIVATE);
 		SharedPreferences.Editor editor = preferences.edit();
 		editor.putBoolean("del_his_file", isChecked ); 
 		// commit writes synchronously on the calling thread before the static flag is updated.
 		editor.commit();
 				
 		AppState.deleteHistoryFile = isChecked;
    }
}
