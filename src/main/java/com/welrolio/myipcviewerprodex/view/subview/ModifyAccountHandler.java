package com.welrolio.myipcviewerprodex.view.subview;

import android.os.Message;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;

import java.lang.ref.WeakReference;

class ModifyAccountHandler
  extends SdkMessageHandler
{
  private WeakReference activityRef;
  
  public ModifyAccountHandler(MessageListener paramMessageListener, ModifyAccountActivity paramModifyAccountActivity)
  {
    super(paramMessageListener);
    this.activityRef = new WeakReference(paramModifyAccountActivity);
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    ModifyAccountActivity localModifyAccountActivity = (ModifyAccountActivity)this.activityRef.get();
    if (localModifyAccountActivity == null) {
      return;
    }
    try
    {
      super.handleMessage(paramMessage);
      switch (paramMessage.what)
      {
      case 1240: 
      case 1244: 
      case 1248: 
      case 1256: 
      case 1270: 
      case 1322: 
      case 1805: 
        if (localModifyAccountActivity.loginInProgress) {
          localModifyAccountActivity.hideLoading(R.string.s_modify_dev_name_fail);
        }
        break;
      case 1243: 
      case 1804: 
        if (localModifyAccountActivity.loginInProgress)
        {
          localModifyAccountActivity.hideLoading(0);
          localModifyAccountActivity.finish();
        }
        break;
      case 1320: 
      case 1321: 
      case 1323: 
      case 1324: 
      case 1325: 
        if (localModifyAccountActivity.loginInProgress)
        {
          localModifyAccountActivity.showLoading(R.string.s_login_expired);
          localModifyAccountActivity.handler.sendEmptyMessageDelayed(1623, 2000L);
        }
        break;
      case 1623: 
        localModifyAccountActivity.hideLoading(0);
        break;
      case 99999: 
        if ((localModifyAccountActivity.loginInProgress) && (localModifyAccountActivity.progressDialog != null))
        {
          localModifyAccountActivity.hideLoading(0);
          localModifyAccountActivity.progressDialog.showFailureWithTips(R.string.configfailt, R.string.configfailt_tip1, R.string.configfailt_tip2);
          localModifyAccountActivity.progressDialog.show();
        }
        break;
      default: 
        break;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localModifyAccountActivity.hideLoading(R.string.s_modify_dev_name_fail);
    }
  }
}
