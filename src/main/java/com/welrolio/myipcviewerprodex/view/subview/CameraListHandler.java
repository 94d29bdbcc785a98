/*
 * Performs on the main thread the UI work that the camera list fragment and its background tasks
 * request, keyed by msg.what. It holds the fragment weakly and drops every message once the
 * fragment has been collected. Renaming is a round trip: 1700 shows progress and submits
 * RenameCameraTask with this same handler, and 1701 or 1702 hide the progress and report success
 * or failure. 1802 and 1803 end a pull refresh.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.os.Handler;
import android.os.Message;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.model.CameraNameInfo;
import com.welrolio.myipcviewerprodex.task.RenameCameraTask;
import com.welrolio.myipcviewerprodex.util.ActivityUtil;

import java.lang.ref.WeakReference;

class CameraListHandler
  extends Handler
{
  private WeakReference fragmentRef;
  
  CameraListHandler(CameraListFragment fragment)
  {
    this.fragmentRef = new WeakReference(fragment);
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    CameraListFragment fragment = (CameraListFragment)this.fragmentRef.get();
    if (fragment == null) {
      return;
    }
    super.handleMessage(msg);
    switch (msg.what)
    {
    case 1003: 
      ActivityUtil.startActivity(fragment.getActivity(), IPCameraAddActivity.class, false);
      return;
    case 1080: 
      ToastUtil.showToastResId(fragment.getActivity(), R.string.s_open_wifi);
      return;
    case 1700: 
      // msg.obj must be a CameraNameInfo or null; null is ignored without showing progress.
      CameraNameInfo nameInfo = (CameraNameInfo)msg.obj;
      if (nameInfo != null)
      {
        fragment.showProgress(fragment.getResources().getString(R.string.mycamera_update_device_name));
        // fragment.handler is this handler, so the task's reply comes back here.
        AppState.cachedThreadPool.submit(new RenameCameraTask(fragment.getActivity(), nameInfo.deviceId, nameInfo.name, fragment.handler));
      }
      return;
    case 1701: 
      fragment.hideProgress();
      // Only redraws the rows; the camera list is not reloaded.
      fragment.adapter.notifyDataSetChanged();
      ToastUtil.showToastResId(fragment.getActivity(), R.string.mycamera_modify_dev_name_succ);
      return;
    case 1702: 
      fragment.hideProgress();
      ToastUtil.showWarningToast(fragment.getActivity(), R.string.s_modify_dev_name_fail);
      return;
    case 1802: 
      LogUtil.logInfo("MyCamera", "sendUpdatePushMsg ");
      // Builds a fresh adapter from the list that loadCameraList just filled; both 1802 and 1803
      // call onRefreshComplete to stop the pull indicator.
      fragment.setupAdapter();
      fragment.cameraListView.onRefreshComplete();
      return;
    case 1803: 
      ToastUtil.showWarningToast(fragment.getActivity(), R.string.s_loadding_err);
      fragment.cameraListView.onRefreshComplete();
      return;
    default: 
      return;
    }
  }
}
