/*
 * Receives SDK result callbacks for the camera settings screen and turns each one into updates on
 * the owning CameraSettingFragment and on the shared AppState.currentCamera. The device-info,
 * product-info and HDR-query callbacks set the owner's devInfoDone, productInfoDone and hdrDone
 * flags on both success and failure, then call finishSettingIfDone, so the owner can wait until
 * all three lookups have finished. The night-light, LED and HDR set callbacks bring the switches
 * and cached state in line with the result and report it through handleConfigResult. A login
 * success either starts the first-load lookups during the initial check or goes straight to
 * applySwitchConfig. Each login-failure callback here logs the camera out and refreshes the
 * switches.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Message;

import com.daltavia.sdk.DevInfo;
import com.daltavia.sdk.ProductAllInfo;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.extend.EventPollThread;
import com.welrolio.myipcviewerprodex.util.CommonUtils;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

class CameraSettingCallback extends NoOpMessageListener {
	/**
	 * The fragment that every callback here drives: its flags, its switches and its result
	 * reporting.
	 */
	final CameraSettingFragment owner;

    CameraSettingCallback(CameraSettingFragment owner)
    {
    	this.owner = owner;
    }
	/**
     * 获取本地信息
     */
    @Override
    public void onGetDevInfoSucc(Message msg) {
        // The flag is set before msg.obj is examined, so this lookup counts as finished even when
        // the payload is null.
        owner.devInfoDone = true;
        DevInfo localDeviceInfo = (DevInfo) msg.obj;
        LogUtil.logDebug("CameraSetting", "获取devInfo成功: " + (localDeviceInfo != null));
        // A null payload leaves any DevInfo already cached on the current camera untouched.
        if (localDeviceInfo != null)
        {
            AppState.currentCamera.setDevInfo(localDeviceInfo);
        }
        owner.finishSettingIfDone();
    }
    
    @Override
    public void onGetDevInfoFail(Message msg) {
        // Failure sets the same flag as success, so the completion check that follows treats a
        // failed lookup as finished.
        owner.devInfoDone = true;
        owner.finishSettingIfDone();
    }

    /**
     * 获取product信息
     */
    @Override
    public void onGetProductAllInfoSuccess(Message msg) {
        // The flag is set first, mirroring the device-info path, so a null ProductAllInfo still
        // counts as finished.
        owner.productInfoDone = true;
        ProductAllInfo productInfo = (ProductAllInfo) msg.obj;
        LogUtil.logDebug("CameraSetting", "获取ProductAllInfo成功: " + (productInfo != null));
        if (productInfo != null)
        {
            AppState.currentCamera.setProductAllInfo(productInfo);
        }
        owner.finishSettingIfDone();
    }
    
    @Override
    public void onGetProductAllInfoFail(Message msg) {
        // A failed product lookup is marked done exactly like a successful one.
        owner.productInfoDone = true;
        owner.finishSettingIfDone();
    }

    /* 设置夜视 */
    @Override
    public void onSetNightLightSuccess(Message msg) {
        // msg.obj is read as an Integer, where 1 means on and any other value means off. The
        // switch and the activity's openNightLight field are set to match, and a result of 0 is
        // reported.
        if ((Integer) msg.obj == 1) {
            owner.nightLightSwitch.setChecked(true);
            ((MyCameraDetailFragmentActivity)owner.getActivity()).openNightLight = 1;
            owner.handleConfigResult(0, 0);
        } else {
            owner.nightLightSwitch.setChecked(false);
            ((MyCameraDetailFragmentActivity)owner.getActivity()).openNightLight = 0;
            owner.handleConfigResult(0, 0);
        }
    }

    /* 设置夜视失败 */
    @Override
    public void onSetNightLightFail(Message msg) {
        // Here 1 selects the open-failure text and any other value selects the close-failure text.
        // refreshSwitchStates runs in both branches before the message is reported.
        if ((Integer) msg.obj == 1) {
        	owner.refreshSwitchStates();
            owner.handleConfigResult(R.string.open_nightlight_fail, 0);
        } else {
        	owner.refreshSwitchStates();
            owner.handleConfigResult(R.string.close_nightlight_fail, 0);
        }
    }

    /* 设置LED */
    @Override
    public void onSetLedSuccess(Message msg) {
        // Same pattern as night light: 1 checks ledSwitch and sets openLed to 1, any other value
        // clears both, and 0 is reported.
        if ((Integer) msg.obj == 1) {
            owner.ledSwitch.setChecked(true);
            ((MyCameraDetailFragmentActivity)owner.getActivity()).openLed = 1;
            owner.handleConfigResult(0, 0);
        } else {
            owner.ledSwitch.setChecked(false);
            ((MyCameraDetailFragmentActivity)owner.getActivity()).openLed = 0;
            owner.handleConfigResult(0, 0);
        }
    }
    
    
    /* 设置LED失败 */
    @Override
    public void onSetLedFail(Message msg) {
        // 1 picks open_led_fail and any other value picks close_led_fail, each after
        // refreshSwitchStates.
        if ((Integer) msg.obj == 1) {
        	owner.refreshSwitchStates();
            owner.handleConfigResult(R.string.open_led_fail, 0);
        } else {
        	owner.refreshSwitchStates();
            owner.handleConfigResult(R.string.close_led_fail, 0);
        }
    }

    /* 获取hdr信息成功 */
    @Override
    public void onGetHdrModeSuccess(Message msg) {
        // The switch is re-enabled on any answer. It may be null, so every access to it is
        // guarded.
        if ( owner.hdrSwitch != null) {
        	owner.hdrSwitch.setEnabled(true);
        }

        owner.hdrDone = true;
        Integer info = (Integer) msg.obj;
        LogUtil.logDebug("CameraSetting", "获取HDR信息成功: " + info);
        // Example: msg.obj 1 checks the switch and sets the camera's HDR flag to true, while 0
        // clears both. The camera is null-checked separately from the switch.
        if (info == 1) {
            if ( owner.hdrSwitch != null) {
            	owner.hdrSwitch.setChecked(true);
            }
            if (AppState.currentCamera != null) {
            	AppState.currentCamera.setHdrOn(true);
            }
        } else {
            if ( owner.hdrSwitch != null) {
            	owner.hdrSwitch.setChecked(false);
            }
            if (AppState.currentCamera != null) {
            	AppState.currentCamera.setHdrOn(false);
            }
        }

        owner.finishSettingIfDone();
    }

    /* 获取hdr信息失败 */
    @Override
    public void onGetHdrModeFail(Message msg) {
        // On a failed query, hdrDone is still set and the switch falls back to the HDR state
        // already cached on the camera.
        LogUtil.logDebug("CameraSetting", "获取hdr信息失败: " + msg.obj);

        owner.hdrDone = true;

        if ( owner.hdrSwitch != null) {
        	owner.hdrSwitch.setEnabled(true);
        	owner.hdrSwitch.setChecked(AppState.currentCamera.isHdrOn());
        }
        
        if (AppState.currentCamera != null) {
        	AppState.currentCamera.setHdrOn(AppState.currentCamera.isHdrOn());
        }

        // The completion check runs before the failure text is reported.
        owner.finishSettingIfDone();
        
        owner.handleConfigResult(R.string.get_hdr_message_fail, -1);
    }

    /* 设置HDR成功 */
    @Override
    public void onSetHdrModeSuccess(Message msg) {
        // Success is reported first. Unlike the query path, this does not call
        // finishSettingIfDone.
        owner.handleConfigResult(0, 0);

        if ( owner.hdrSwitch != null) {
        	owner.hdrSwitch.setEnabled(true);
        }

        owner.hdrDone = true;
        Integer info = (Integer) msg.obj;
        LogUtil.logDebug("CameraSetting", "设置hdr信息成功: " + info);

        // msg.obj is read as the mode that was set, with 1 meaning on; the switch and the cached
        // flag are set to match.
        if (info == 1) {
            if( owner.hdrSwitch != null ) {
            	owner.hdrSwitch.setChecked(true);
            }
            
            if (AppState.currentCamera != null) {
            	AppState.currentCamera.setHdrOn(true);
            }
        } else {
            if( owner.hdrSwitch != null) {
            	owner.hdrSwitch.setChecked(false);
            }
            
            if (AppState.currentCamera != null) {
            	AppState.currentCamera.setHdrOn(false);
            }
        }
    }

    /* 设置HDR失败 */
    @Override
    public void onSetHdrModeFail(Message msg) {

        if ( owner.hdrSwitch != null) {
        	owner.hdrSwitch.setEnabled(true);
        }

        owner.hdrDone = true;

        Integer result = (Integer) msg.obj;
        LogUtil.logDebug("iii", "设置hdr信息失败: " + result);

        // A failed set leaves the opposite of the requested mode. Failing to turn on (1) unchecks
        // the switch and clears the cached flag, and failing to turn off checks it and sets the
        // flag. The cached flag is updated only inside the switch null check.
        if (result == 1) {
            if ( owner.hdrSwitch != null) {
            	owner.hdrSwitch.setChecked(false);
                if (AppState.currentCamera != null) {
                	AppState.currentCamera.setHdrOn(false);
                }
            }
            owner.handleConfigResult(R.string.open_hdr_fail, -1);
        } else {
            if ( owner.hdrSwitch != null) {
            	owner.hdrSwitch.setChecked(true);
                if (AppState.currentCamera != null) {
                	AppState.currentCamera.setHdrOn(true);
                }
            }
            owner.handleConfigResult(R.string.close_hdr_fail, -1);
        }
    }
    
    /**
     * 刷新推事件状态
     */
    @Override
    public void onLoginSuccess(Message msg)
    {
        // During the initial check, a login starts the event poll thread only if none exists yet.
        // Device and product info are requested only when the camera has none cached, and a cached
        // value marks its lookup done at once.
        if (owner.initialCheck)
        {
            if (owner.eventPollThread == null)
            {
                LogUtil.logDebug("CameraSetting", "启动推事件线程: 推 ");
                // The thread is bound to the camera's current handle and to the owner's
                // sdkEventHelper.
                owner.eventPollThread = new EventPollThread(AppState.currentCamera.getHandle(), owner.sdkEventHelper);
                owner.eventPollThread.start();
            }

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
        }
        else
        {
        	// Outside the initial check, a successful login leads straight to applying the switch
        	// configuration.
        	owner.applySwitchConfig();
        }
    }
    
    @Override
    public void onLoginTimeout(Message oMsg) {
    	// Every login-failure callback follows the same order: log the camera out, refresh the
    	// switches, then report getSwitchResultText(true). The report is skipped when that id is
    	// 0.
    	CommonUtils.logoutCamera(AppState.currentCamera);
    	owner.refreshSwitchStates();
    	if (owner.getSwitchResultText(true) != 0) {
    		owner.handleConfigResult(owner.getSwitchResultText(true), 0);
        }
    }
    
    @Override
    public void onLoginUserOrPwdError(Message msg) {
        
    	// Same logout, refresh and conditional report as onLoginTimeout.
    	CommonUtils.logoutCamera(AppState.currentCamera);
    	owner.refreshSwitchStates();
    	if (owner.getSwitchResultText(true) != 0) {
    		owner.handleConfigResult(owner.getSwitchResultText(true), 0);
        }
    }
    
    /**
     * 登陆失败
     */
    @Override
    public void onLoginExceedMaxUser(Message msg)
    {
    	// Same sequence as the other login failures.
    	CommonUtils.logoutCamera(AppState.currentCamera);
    	owner.refreshSwitchStates();
        if (owner.getSwitchResultText(true) != 0)
        {
        	owner.handleConfigResult(owner.getSwitchResultText(true), 0);
        }
    }
    
    
    @Override
    public void onLoginNoPermission(Message msg){
    	// Same sequence as the other login failures.
    	CommonUtils.logoutCamera(AppState.currentCamera);
    	owner.refreshSwitchStates();
    	if (owner.getSwitchResultText(true) != 0)
        {
        	owner.handleConfigResult(owner.getSwitchResultText(true), 0);
        }
    	
    }
    
    /**
     * 登陆失败
     */
    @Override
    public void onLoginOffline(Message msg)
    {
    	// Same sequence as the other login failures.
    	CommonUtils.logoutCamera(AppState.currentCamera);
    	owner.refreshSwitchStates();
        if (owner.getSwitchResultText(true) != 0)
        {
        	owner.handleConfigResult(owner.getSwitchResultText(true), 0);
        }
    }
    
    @Override
    public void onLoginRefused(Message msg){
    	// Same sequence as the other login failures.
    	CommonUtils.logoutCamera(AppState.currentCamera);
    	owner.refreshSwitchStates();
    	if (owner.getSwitchResultText(true) != 0)
        {
        	owner.handleConfigResult(owner.getSwitchResultText(true), 0);
        }
    }
    
    @Override
    public void onLoginFail(Message msg){
    	// This is the only failure path that also writes a debug line before the shared sequence.
    	LogUtil.logDebug("CameraSetting", "onLoginFail--------------------------------");
    	CommonUtils.logoutCamera(AppState.currentCamera);
    	owner.refreshSwitchStates();
    	if (owner.getSwitchResultText(true) != 0)
        {
        	owner.handleConfigResult(owner.getSwitchResultText(true), 0);
        }
    }

}
