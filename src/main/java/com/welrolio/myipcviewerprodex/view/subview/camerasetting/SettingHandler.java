/*
 * Handler for the camera settings fragment. It first passes each message to SdkMessageHandler's
 * listener dispatch and then reacts to a few what-codes itself. Codes 1240, 1244 and 1807 report
 * the remove-device error. Codes 1806 and 1243 close the delete dialog, log the camera out, drop
 * it from AppState.cameraList and open MainActivity. The HDR-support codes 1672 and 1673 posted by
 * CheckHandleTask start the first-load lookups. Nothing is handled once the weakly held fragment
 * has been collected.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Message;
import android.view.View;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;
import com.welrolio.myipcviewerprodex.util.ActivityUtil;
import com.welrolio.myipcviewerprodex.util.CommonUtils;
import com.welrolio.myipcviewerprodex.view.MainActivity;

import java.lang.ref.WeakReference;

class SettingHandler extends SdkMessageHandler {
	/**
	 * Both references come from the constructor separately: the HDR cases use this one, and the
	 * other cases use the fragment from ownerRef.
	 */
	final CameraSettingFragment owner;
    private WeakReference ownerRef;

    public SettingHandler(CameraSettingFragment owner, MessageListener listener, CameraSettingFragment ref)
    {
        super(listener);
        this.owner = owner;
        ownerRef = new WeakReference(ref);
    }

    @Override
    public void handleMessage(Message msg)
    {
        try
        {
            // If the fragment has been collected, not even the listener dispatch runs.
            CameraSettingFragment settingFragment = (CameraSettingFragment)ownerRef.get();
            if (settingFragment != null) {
                // The base class handles the message before the switch below, so listener
                // callbacks run first.
                super.handleMessage(msg);
                
                switch (msg.what)
                {
                    case 1240:
                    case 1244:
                    case 1807:
                    	settingFragment.handleConfigResult(R.string.s_err_remove_device, 0);
                        break;

                    //注销返回
                    case 1806:
                    case 1243:
                        if (settingFragment.deleteDialog != null) {
                        	settingFragment.deleteDialog.dismiss();
                        }
                        // Logout happens before the camera leaves cameraList and before
                        // MainActivity is started.
                        CommonUtils.logoutCamera(AppState.currentCamera);
                        AppState.cameraList.remove(AppState.currentCamera);
                        settingFragment.handleConfigResult(0, 0);
                        
                        ActivityUtil.startActivity(settingFragment.getActivity(), MainActivity.class, true);
                        break;

                    case 1672: //设备支持hdr
                    	// HDR supported: hdrDone is set from the cached camera state without a
                    	// fresh query. Device and product info are requested only when not cached,
                    	// and showHdrPending runs in place of finishSettingIfDone.
                    	owner.hdrDone = true;
                    	owner.hdrSwitch.setChecked(AppState.currentCamera.isHdrOn());

                        if (AppState.currentCamera.getDevInfo() == null)
                        {
                            CommonUtils.requestLocalDeviceInfo();
                        }
                        else
                        {
                        	owner.devInfoDone = true;
                        }

                        if (AppState.currentCamera.getProductAllInfo() == null)
                        {
                            CommonUtils.requestProductInfo();
                        }
                        else
                        {
                        	owner.productInfoDone = true;
                        }
                        
                        owner.showHdrPending();
                        break;

                    case 1673: // 设备不支持hdr
                    	// HDR unsupported: the same lookups start, the completion check runs at
                    	// once, and both HDR views are hidden when present.
                    	owner.hdrDone = true;

                        if (AppState.currentCamera.getDevInfo() == null)
                        {
                            CommonUtils.requestLocalDeviceInfo();
                        }
                        else
                        {
                        	owner.devInfoDone = true;
                        }

                        if (AppState.currentCamera.getProductAllInfo() == null)
                        {
                            CommonUtils.requestProductInfo();
                        }
                        else
                        {
                        	owner.productInfoDone = true;
                        }

                        owner.finishSettingIfDone();
                       
                        if(owner.hdrView != null){
                        	owner.hdrView.setVisibility(View.GONE);
                        }
                        
                        //隐藏附件的;
                        if(owner.hdrLayout != null ){
                        	owner.hdrLayout.setVisibility(View.GONE);
                        }               
                        
                        break;
                }
            }
        } catch (Exception e) {
        }
    }
}
