/*
 * Screen for switching the camera's Dropbox upload on and off and showing its quota. On resume, it
 * applies settings at once if it was built with a non-empty authCode; otherwise it loads the cloud
 * configuration, logging in first when the handle is not usable. Loads and saves run on
 * AppState.cachedThreadPool as CloudConfigTask and CgiRequestTask, and their results, like those
 * of LoginThread, come back through dropBoxCallback, a WeakFragmentHandler wrapping a
 * DropboxInfoHandler. The shared AppState.cloudConfig holds the values being edited, and both the
 * back key and the left navigation button return to CameraSettingFragment.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HandleState;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.daltavia.sdk.CloudConfig;
import com.welrolio.myipcviewerprodex.extend.LoginThread;
import com.welrolio.myipcviewerprodex.task.CgiRequestTask;
import com.welrolio.myipcviewerprodex.task.CloudConfigTask;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;

public class DropBoxSettingFragment extends BaseFragment implements View.OnClickListener,View.OnKeyListener{
	
	ToggleButton dropBoxSwitch = null;
	private LinearLayout dropBoxInfo = null;
	private TextView dropBoxNote = null;
	private Button dropBoxConfig = null;
	private TextView totalCapacityText = null;
	private TextView remainCapacityText = null;
	private TextView stateInfoText = null;
	
	ConnectDialog progressDialog = null;
	
	/**
	 * The switch toggles only when this is 1; any other value makes a tap reload the Dropbox info
	 * instead. onResume resets it to 0 on the path without an auth code.
	 */
	int state = 0;
	/**
	 * Local copy of the enabled flag. Each toggle flips it and writes 1 or 0 into
	 * AppState.cloudConfig.isEnable.
	 */
	boolean dropBoxEnabled = false;
	/**
	 * True only when the constructor received a non-empty authCode. It makes onResume apply
	 * settings instead of loading them.
	 */
	boolean hasAuthCode=false;
	
	private NoOpMessageListener dropBoxListener = new DropboxInfoHandler(this);
	/**
	 * Every worker task and login started here reports through this handler.
	 */
	private WeakFragmentHandler dropBoxCallback = new WeakFragmentHandler(dropBoxListener, this);
	
	// the one the system uses when it recreates the fragment
	public DropBoxSettingFragment(){
		// Delegating with null leaves hasAuthCode false.
		this(null);
	}

	public DropBoxSettingFragment(Bundle args){
	 // A non-empty authCode is written into the shared AppState.cloudConfig before any view
	 // exists. Args with an empty or missing code leave hasAuthCode at its default false.
	 if(args!=null){
		String authCode = args.getString("authCode");
		if(!TextUtils.isEmpty(authCode)){
	    	hasAuthCode=true;
	    	AppState.cloudConfig.authorizationCode=authCode;
	    	}
     }
	 else {
		 hasAuthCode=false;
	 }
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up on the activity, not on this fragment's view, so the layout must
		// already be attached when onActivityCreated runs.
		initViews();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return inflater.inflate(R.layout.drop_box_setting, container, false);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_navigate_left:
			replaceFromLeft(getActivity().getSupportFragmentManager().beginTransaction(), R.id.ll_mycameradetailfragmentactivity, new CameraSettingFragment());
			break;
		case R.id.tb_drop_box_switch:
			if(isCameraOnline()){
				// Example: with state 1 and dropBoxEnabled false, a tap sets the flag true, checks
				// the switch, writes isEnable 1 and saves. With the camera offline, it logs in
				// instead and nothing toggles.
				if(state == 1){
					dropBoxEnabled = !dropBoxEnabled;
					dropBoxSwitch.setChecked(dropBoxEnabled);
					AppState.cloudConfig.isEnable = dropBoxEnabled ? 1 : 0;
					applyDropBoxSetting();
				}else{
					loadDropBoxInfo();
				}
			}else{
				connectCamera();
			}
			break;
		case R.id.btn_dropbox_config:
			// The config page opens only when a non-empty accessToken is cached; otherwise the
			// click is ignored.
			if(AppState.cloudConfig!=null&&!TextUtils.isEmpty(AppState.cloudConfig.accessToken)){
				replaceFromRight(getFragmentManager().beginTransaction(), R.id.ll_mycameradetailfragmentactivity, new DropboxConfigFragment());
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean flag = false;
		// Only the key-up of back is consumed. Key-down and every other key return false.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				replaceFromLeft(getActivity().getSupportFragmentManager().beginTransaction(), R.id.ll_mycameradetailfragmentactivity, new CameraSettingFragment());
				flag = true;
				break;
			default:
				break;
			}
		}
		return flag;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// On each resume: with an auth code, settings are applied; otherwise state is reset and
		// the info is loaded, or the camera is logged in first.
		if(hasAuthCode){
			applyDropBoxSetting();
		}
		else{
		    state=0;
		    if(isCameraOnline()){
			   loadDropBoxInfo();
   		   }else{
			       connectCamera();
		         }
	    }
		// The root view takes focus in touch mode so that it receives the back key for onKey.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(this);
	}
	
	private void initViews(){
		TextView title = (TextView) getActivity().findViewById(R.id.navigate_title);
		title.setText(R.string.dropbox_setting);
		getActivity().findViewById(R.id.btn_navigate_left).setOnClickListener(this);
		
		dropBoxSwitch = (ToggleButton)getActivity().findViewById(R.id.tb_drop_box_switch);
		dropBoxSwitch.setOnClickListener(this);
		dropBoxInfo = (LinearLayout)getActivity().findViewById(R.id.ll_dropbox_info);
		dropBoxNote = (TextView)getActivity().findViewById(R.id.tv_dropbox_note);
		dropBoxConfig = (Button)getActivity().findViewById(R.id.btn_dropbox_config);
		totalCapacityText = (TextView)getActivity().findViewById(R.id.tv_dropbox_total_capacity);
		remainCapacityText = (TextView)getActivity().findViewById(R.id.tv_dropbox_remain_capacity);
		stateInfoText = (TextView)getActivity().findViewById(R.id.tv_dropbox_state_info);
	}
	
	private void showProgress(int resId){
		// The dialog is created once and reused. Each show re-attaches DropBoxDialogKeyListener,
		// which handleProgressResult later replaces with DropBoxNoopKeyListener.
		if(progressDialog==null){
			progressDialog = new ConnectDialog(getActivity(),false);
		}
		progressDialog.setOnKeyListener(new DropBoxDialogKeyListener(this));
		progressDialog.showConnecting(resId);
		progressDialog.show();
	}
	
	final void updateDropBoxInfo(boolean isEnabled, CloudConfig config){
		if(isEnabled){
			this.dropBoxInfo.setVisibility(View.VISIBLE);
			this.dropBoxNote.setVisibility(View.VISIBLE);
			this.dropBoxConfig.setVisibility(View.VISIBLE);
			this.dropBoxConfig.setOnClickListener(this);
			// Example: quota 100 and userd 30 show 100 as the total and 70 as remaining, each
			// followed by the dropbox_capacity_mb text.
			if(config!=null){
				totalCapacityText.setText(new StringBuilder(String.valueOf(config.quota)).append(getString(R.string.dropbox_capacity_mb)).toString());
				remainCapacityText.setText(new StringBuilder(String.valueOf(config.quota - config.userd)).append(getString(R.string.dropbox_capacity_mb)).toString());
				stateInfoText.setText(new StringBuilder(String.valueOf(config.statusMsg)).append(" ").toString());
			}else{
				totalCapacityText.setText(R.string.dropbox_capacity_zero_mb);
				remainCapacityText.setText(R.string.dropbox_capacity_zero_mb);
				stateInfoText.setText("");
			}
			
		}else{
			// Disabling hides only the views that are currently visible; the capacity texts keep
			// their old values.
			if(this.dropBoxInfo.getVisibility()==View.VISIBLE){
				this.dropBoxInfo.setVisibility(View.GONE);
			}
			if(this.dropBoxNote.getVisibility()==View.VISIBLE){
				this.dropBoxNote.setVisibility(View.GONE);
			}
			if(this.dropBoxConfig.getVisibility()==View.VISIBLE){
				this.dropBoxConfig.setVisibility(View.GONE);
			}
		}
	}
	
	final void loadDropBoxInfo(){
		showProgress(R.string.dropbox_info_getting);
		// AppState.currentCamera must be set, because its handle is read on the calling thread
		// before the task is queued.
		AppState.cachedThreadPool.execute(new CloudConfigTask(AppState.currentCamera.getHandle(), dropBoxCallback));
	}
	
	final void handleProgressResult(int result){
		// A result of 0 closes the dialog, and any other value is shown in it as a failure code.
		// The key listener is replaced first in both cases.
		if(progressDialog!=null){
			progressDialog.setOnKeyListener(new DropBoxNoopKeyListener(this));
			if(result==0){
				progressDialog.dismiss();
			}else{
				progressDialog.showResultCode(false, result);
			}
		}
	}
	
	final void applyDropBoxSetting(){
		showProgress(R.string.dropbox_info_setting);
		// The request carries the camera handle and the camera's stored username and password.
		AppState.cachedThreadPool.execute(new CgiRequestTask(AppState.currentCamera.getHandle(), dropBoxCallback, AppState.currentCamera.getUsername(), AppState.currentCamera.getPassword()));
	}

	private void connectCamera(){
		showProgress(R.string.s_conncting);
		// Login results arrive through the same dropBoxCallback as the Dropbox tasks.
		new LoginThread(AppState.currentCamera, 1, dropBoxCallback).start();
	}
	
	private boolean isCameraOnline(){
		Integer userState = new Integer(-1);
        // This local state shadows the field and leaves it unchanged.
        int state = FosSdkJNI.CheckHandle(AppState.currentCamera.getHandle(), userState);
		// 2 and 4 both count as a usable handle
		if (state == HandleState.FOS_HANDLE_ONLINE || state == HandleState.FOS_HANDLE_ONLINE_LOGINERR)
		{
			return true;
		}
		// Any other handle state returns false, and callers then log in through connectCamera.
		return false;
	}
}
