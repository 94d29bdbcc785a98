package com.welrolio.myipcviewerprodex.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.util.ActivityUtil;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

public class BaseFragmentActivity extends FragmentActivity{

    public void finishWithAnimation()
    {
        ToastUtil.cancelToast();
        ActivityUtil.finishActivity(this);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    protected void replaceFragment(int destId, Fragment fragment)
    {
        if(fragment == null)
            return;
        ToastUtil.cancelToast();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(destId, fragment);
        fragmentTransaction.commit();
    }

    public void onBackPressed()
    {
        ToastUtil.cancelToast();
        finishWithAnimation();
    }
    
    protected void onPause(){
        super.onPause();
    }
    
    protected void onResume(){
        super.onResume();
        if(!AppState.discoveryRunning){
            AppState.discoveryRunning = true;
            int result = FosSdkJNI.RestartDiscovery();
            LogUtil.logDebug("BaseFragmentActivity",(new StringBuilder("FosSdkJNI.RestartDiscovery = ")).append(result).toString());
        } 
    }
  
    protected void onStop(){
    	super.onStop();
    	if (!CommonUtils.isAppInForeground(this)) {
            AppState.discoveryRunning = false;
            int result = FosSdkJNI.StopDiscovery();
            LogUtil.logError("BaseFragmentActivity",(new StringBuilder("FosSdkJNI.StopDiscovery() = ")).append(result).toString());
        }
    }
}
