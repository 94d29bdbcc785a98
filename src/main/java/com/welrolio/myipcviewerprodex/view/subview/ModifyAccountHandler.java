/*
 * Handles SDK result messages for ModifyAccountActivity after the parent SdkMessageHandler has
 * processed each one. Groups of what codes hide the loading view with s_modify_dev_name_fail, hide
 * it and finish the activity, or show s_login_expired and post 1623 to hide it two seconds later.
 * Code 99999 shows a failure dialog. Most branches act only while loginInProgress is true, and the
 * activity is held weakly so that messages arriving after it is gone are dropped.
 */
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
  
  public ModifyAccountHandler(MessageListener listener, ModifyAccountActivity activity)
  {
    super(listener);
    this.activityRef = new WeakReference(activity);
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    ModifyAccountActivity activity = (ModifyAccountActivity)this.activityRef.get();
    if (activity == null) {
      return;
    }
    try
    {
      super.handleMessage(msg);
      switch (msg.what)
      {
      case 1240: 
      case 1244: 
      case 1248: 
      case 1256: 
      case 1270: 
      case 1322: 
      case 1805: 
        if (activity.loginInProgress) {
          activity.hideLoading(R.string.s_modify_dev_name_fail);
        }
        break;
      case 1243: 
      case 1804: 
        if (activity.loginInProgress)
        {
          activity.hideLoading(0);
          activity.finish();
        }
        break;
      case 1320: 
      case 1321: 
      case 1323: 
      case 1324: 
      case 1325: 
        if (activity.loginInProgress)
        {
          activity.showLoading(R.string.s_login_expired);
          activity.handler.sendEmptyMessageDelayed(1623, 2000L);
        }
        break;
      case 1623: 
        activity.hideLoading(0);
        break;
      case 99999: 
        if ((activity.loginInProgress) && (activity.progressDialog != null))
        {
          activity.hideLoading(0);
          activity.progressDialog.showFailureWithTips(R.string.configfailt, R.string.configfailt_tip1, R.string.configfailt_tip2);
          activity.progressDialog.show();
        }
        break;
      default: 
        break;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // An exception from the parent handler or from any branch ends in the same failure text,
      // s_modify_dev_name_fail.
      activity.hideLoading(R.string.s_modify_dev_name_fail);
    }
  }
}
