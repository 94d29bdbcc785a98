package com.welrolio.myipcviewerprodex.activity;

import android.app.Activity;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

public class BaseActivityAdd extends Activity{

    
    public void onBackPressed(){
    	super.onBackPressed();
        ToastUtil.cancelToast();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!AppState.discoveryRunning){
            AppState.discoveryRunning = true;
            int result = FosSdkJNI.RestartDiscovery();
            LogUtil.logDebug("BaseActivity_Add",(new StringBuilder("RestartDiscovery = ")).append(result).toString());
        }
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        if (!CommonUtils.isAppInForeground(this)) {
            AppState.discoveryRunning = false;
            int result = FosSdkJNI.StopDiscovery();
            LogUtil.logError("BaseActivity_Add", (new StringBuilder("FosSdkJNI.StopDiscovery() = ")).append(result).toString());
        }
    }
}
