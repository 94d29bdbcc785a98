/*
 * Applies results to the app settings fragment through the main-thread handler. Result cases
 * dismiss the loading dialog; success cases record the camera's push state in the "welrolio"
 * preferences under "tb_" plus the MAC carried in msg.obj and show a toast, and failure codes show
 * a warning. Apart from codes 1351 to 1355, the result cases refresh the adapter when rows exist
 * and set the enabled flag back to true. Codes 1670 and 1671 instead open the loading dialog. The
 * fragment is held weakly, and once it is collected messages are ignored, including the superclass
 * call.
 */
package com.welrolio.myipcviewerprodex.view.subview.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;

import java.lang.ref.WeakReference;

class AppSettingHandler extends Handler {

    private WeakReference fragment;

    AppSettingHandler(AppSettingFragment fragment) {
        this.fragment = new WeakReference(fragment);
    }

    public void handleMessage(Message msg) {
        AppSettingFragment f = (AppSettingFragment)fragment.get();
        if(f != null) {
            switch(msg.what) {
            // These codes only close the dialog and rebuild the camera list; 1351 and 1353 also
            // show the status failure toast, while 1352, 1354 and 1355 stay silent.
            case 1351:
            case 1352:
            case 1353:
            case 1354:
            case 1355:
                f.dismissLoading();
                if((msg.what == 1351)
                		|| (msg.what == 1353)) {
                	ToastUtil.showToastResId(f.getActivity(), R.string.s_getusertag_status_fail);
                }
                f.refreshCameraList(); // 刷新数据
                break;
            case 1670:
            	f.showLoading(f.getActivity().getString(R.string.s_open_msgpush));
            	break;
            case 1671:
            	f.showLoading(f.getActivity().getString(R.string.s_close_msgpush));
            	break;
            case 1384:
            	{
            		f.dismissLoading();
            		// A null or empty MAC counts as a failed open; otherwise true is stored under
            		// "tb_" plus the MAC, so MAC "AB12" gives the key "tb_AB12".
            		String mac = (String) msg.obj;
            		
            		if ((mac == null) || ("".equals(mac))) {
            			// open failed.
                       	ToastUtil.showWarningToast(f.getActivity(), R.string.s_open_msgpush_fail);
                    } else {
                     	// open ok. 
                     	SharedPreferences.Editor editor = f.getActivity().getSharedPreferences("welrolio",
    			   				Context.MODE_PRIVATE).edit();
    		   		    editor.putBoolean("tb_" + mac, true);
    		   	        editor.commit();
    		   	        
    		   	        ToastUtil.showToastResId(f.getActivity(), R.string.s_open_msgpush_succ);
                     }
            		
            		// The adapter is only notified when cameraList has rows, since an empty list
            		// is shown through the empty view instead.
            		if (f.adapter != null) {				
            			if (f.cameraList.size() > 0) {
            				f.adapter.notifyDataSetChanged();
            			}
            		}  
            		
            		// Assigning through the instance writes the one static flag shared by all
            		// settings fragments.
            		f.enabled = true;
            	}
            	break;
            // Handled exactly like 1384.
            case 1388:
            	{
            		f.dismissLoading();
            		String mac = (String) msg.obj;
            		
            		if ((mac == null) || ("".equals(mac))) {
            			// open failed.
                      	ToastUtil.showWarningToast(f.getActivity(), R.string.s_open_msgpush_fail);
                    } else {
                     	// open ok. 
                      	SharedPreferences.Editor editor = f.getActivity().getSharedPreferences("welrolio",
        			   				Context.MODE_PRIVATE).edit();
        		   		editor.putBoolean("tb_" + mac, true);
        		   	        editor.commit();
        		   	        
        		   	    ToastUtil.showToastResId(f.getActivity(), R.string.s_open_msgpush_succ);
                     }
            		
            		if (f.adapter != null) {				
            			if (f.cameraList.size() > 0) {
            				f.adapter.notifyDataSetChanged();
            			}
            		}  

            		f.enabled = true;
            	}
            	break;
            // Failure codes write no preference; they only refresh the rows, re-enable requests
            // and show a generic failure warning.
            case 1244:
            case 1344:
            case 1345:
            case 1346:
            	{
            		f.dismissLoading();
                                  
                    if (f.adapter != null) {				
                     	if (f.cameraList.size() > 0) {
                     		f.adapter.notifyDataSetChanged();
                     	}
                    }  
                    
              	    f.enabled = true;

                    ToastUtil.showWarningToast(f.getActivity(), R.string.s_operation_fail);
            	}
            	break;
            case 1380:
            case 1381:
            	{             		
            		f.dismissLoading();
            		String mac = (String) msg.obj;
            		LogUtil.logInfo("AppSetting", "CLOSE_MSGPUSH_SUCC  mac2 = " + mac);
            		
            		// A null or empty MAC counts as a failed close; otherwise false is stored
            		// under the same "tb_" key, and 1380 then shows the already-subscribed message
            		// while 1381 shows close success.
            		if((mac == null) || ("".equals(mac))) {
                    	// close failed.
                         ToastUtil.showWarningToast(f.getActivity(), R.string.s_close_msgpush_fail);	
                    } else {
                    	// close ok. 
                    	SharedPreferences.Editor editor = f.getActivity().getSharedPreferences("welrolio",
           			   			Context.MODE_PRIVATE).edit();
           		   		editor.putBoolean("tb_" + mac, false); 
           		   		editor.commit();
                    	 
                    	 if (msg.what == 1380) {
                    		ToastUtil.showToastResId(f.getActivity(), R.string.FS_Push_Hasbeen_Subscribed);
                    	 } else {
                    		 ToastUtil.showToastResId(f.getActivity(), R.string.s_close_msgpush_succ);
                     	 }
                    	
                    }

            		if (f.adapter != null) {				
            			if (f.cameraList.size() > 0) {
            				f.adapter.notifyDataSetChanged();
            			}
            		}  
           			f.enabled = true;
            	}
                break;
            // Same failure handling as 1244 and 1344 to 1346.
            case 1382:
            case 1383:
            	{
                 	f.dismissLoading();
                    if (f.adapter != null) {				
                    	if (f.cameraList.size() > 0) {
                    		f.adapter.notifyDataSetChanged();
                    	}
                    }  
                    
              		f.enabled = true;
                 
                    ToastUtil.showWarningToast(f.getActivity(), R.string.s_operation_fail);
            	}
                break;
            // Same as 1381: a MAC stores false and shows close success, a missing MAC shows the
            // close failure warning.
            case 1386:
            	{
            		f.dismissLoading();
            		String mac = (String) msg.obj;
            		LogUtil.logInfo("AppSetting", "CLOSE_MSGPUSH_SUCC  mac2 = " + mac);
           			if ((mac == null) || ("".equals(mac))) {
                    	// close failed.
                         ToastUtil.showWarningToast(f.getActivity(), R.string.s_close_msgpush_fail);
                    } else {
                    	// close ok. 
                    	SharedPreferences.Editor editor = f.getActivity().getSharedPreferences("welrolio",
        			   			Context.MODE_PRIVATE).edit();
        		   		editor.putBoolean("tb_" + mac, false); 
        		   		editor.commit();
                    	
        		   		ToastUtil.showToastResId(f.getActivity(), R.string.s_close_msgpush_succ);
                    }

            		if (f.adapter != null) {				
            			if (f.cameraList.size() > 0) {
            				f.adapter.notifyDataSetChanged();
            			}
            		}  
            		
            		f.enabled = true;                    
            	}
            	break;
            // Same failure handling as 1382 and 1383.
            case 1385:
            case 1387: {
           			f.dismissLoading();

           			if (f.adapter != null) {				
           				if (f.cameraList.size() > 0) {
           					f.adapter.notifyDataSetChanged();
           				}
           			}  
           			
               		f.enabled = true;
                    ToastUtil.showWarningToast(f.getActivity(), R.string.s_operation_fail);
            	}
                break;
                 
           }
          // Runs after the switch for every message, but only while the fragment is still
          // reachable.
          super.handleMessage(msg);
        }
    }
}
