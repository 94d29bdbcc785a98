/*
 * Routes SDK result messages for the account-confirm screen to that activity's loading overlay.
 * Success codes clear the overlay and close the screen, and error codes swap it for a failure
 * message. Expiry codes show an expired notice, close the app session and post a delayed follow-up
 * code that clears the overlay. The superclass sees a message first, but only while the weakly
 * held activity still exists; otherwise the message is dropped entirely.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.annotation.SuppressLint;
import android.os.Message;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;
import com.welrolio.myipcviewerprodex.common.LogUtil;

import java.lang.ref.WeakReference;

@SuppressLint("HandlerLeak")
class AccountConfirmHandler extends SdkMessageHandler
{
    /**
     * Held strongly and used for every loading and session call, while the weakly held activity
     * from the third constructor argument decides whether a message is handled at all and is the
     * one that gets finished.
     */
    final MyCameraAccountConfirmActivity activity;

    private WeakReference activityRef;

    public AccountConfirmHandler(MyCameraAccountConfirmActivity activity, MessageListener listener, MyCameraAccountConfirmActivity myCameraAccountConfirmActivity)
    {
        super(listener);
        this.activity = activity;
        this.activityRef = new WeakReference(myCameraAccountConfirmActivity);
    }

    public void handleMessage(Message msg)
    {
    	// If the weakly held activity has been collected, the message is ignored without reaching
    	// the superclass.
    	MyCameraAccountConfirmActivity activity = (MyCameraAccountConfirmActivity) activityRef.get();
        if (activity != null) {
	        super.handleMessage(msg);
	        switch (msg.what)
	        {
	            case 1243:
	            case 1808:
	                LogUtil.logDebug("MyCameraAccountConfirmActivity", "修改密码 云保存成功");
	                // Passes 0 instead of a string resource, unlike the failure branches, before
	                // closing the screen.
	                this.activity.hideLoading(0);
	                activity.finish();
	                break;
	
	            // Error codes leave the screen open and replace the overlay with the login failure
	            // text.
	            case 1244:
	            case 1248:
	            case 1256:
	            case 1270:
	            case 1305:
	            case 1322:
	            case 1809:
	                LogUtil.logDebug("MyCameraAccountConfirmActivity", "msg.what err");
	                this.activity.hideLoading(R.string.s_login_fail);
	                break;
	                
	            case 1320:
	            case 1321:
	            case 1323:
	            case 1324:
	            case 1325:
	                LogUtil.logDebug("MyCameraAccountConfirmActivity", "msg.what expired");
	                // The expired notice stays up while the session is closed; code 1623 is posted
	                // to the activity's handler 2000 ms later, and the 1623 case here only clears
	                // the overlay, so nothing is posted if that handler is null.
	                this.activity.showLoading(this.activity.getResources().getString(R.string.s_login_expired));
	                this.activity.closeAppSession();
	                if (this.activity.handler != null) {
	                    this.activity.handler.sendEmptyMessageDelayed(1623, 2000);
	                }
	                break;
	                
	            case 1623:
	                LogUtil.logDebug("MyCameraAccountConfirmActivity", "msg.what goto login");
	                this.activity.hideLoading(0);
	                break;
	            
	            case 1240:
	                this.activity.hideLoading(R.string.s_err_login_refused);
	                break;
	                
	        }
        }
    }
}
