package com.welrolio.myipcviewerprodex.activity;

import android.app.Activity;
import android.os.Bundle;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.util.ActivityUtil;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

public class BaseActivity extends Activity {

    protected void finishWithAnimation() {
        ActivityUtil.finishActivity(this);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    public void onBackPressed() {
        ToastUtil.cancelToast();
        finishWithAnimation();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!AppState.discoveryRunning) {
            AppState.discoveryRunning = true;
            int result = FosSdkJNI.RestartDiscovery();
            LogUtil.logDebug("BaseActivity", (new StringBuilder("RestartDiscovery = ")).append(result).toString());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!CommonUtils.isAppInForeground(this)) {
            AppState.discoveryRunning = false;
            int result = FosSdkJNI.StopDiscovery();
            LogUtil.logError("BaseActivity", (new StringBuilder("FosSdkJNI.StopDiscovery() = ")).append(result).toString());
        }
    }

}
