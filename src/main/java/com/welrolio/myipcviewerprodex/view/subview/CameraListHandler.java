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
  
  CameraListHandler(CameraListFragment paramCameraListFragment)
  {
    this.fragmentRef = new WeakReference(paramCameraListFragment);
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    CameraListFragment localCameraListFragment = (CameraListFragment)this.fragmentRef.get();
    if (localCameraListFragment == null) {
      return;
    }
    super.handleMessage(paramMessage);
    switch (paramMessage.what)
    {
    case 1003: 
      ActivityUtil.startActivity(localCameraListFragment.getActivity(), IPCameraAddActivity.class, false);
      return;
    case 1080: 
      ToastUtil.showToastResId(localCameraListFragment.getActivity(), R.string.s_open_wifi);
      return;
    case 1700: 
      CameraNameInfo localCameraNameInfo = (CameraNameInfo)paramMessage.obj;
      if (localCameraNameInfo != null)
      {
        localCameraListFragment.showProgress(localCameraListFragment.getResources().getString(R.string.mycamera_update_device_name));
        AppState.cachedThreadPool.submit(new RenameCameraTask(localCameraListFragment.getActivity(), localCameraNameInfo.deviceId, localCameraNameInfo.name, localCameraListFragment.handler));
      }
      return;
    case 1701: 
      localCameraListFragment.hideProgress();
      localCameraListFragment.adapter.notifyDataSetChanged();
      ToastUtil.showToastResId(localCameraListFragment.getActivity(), R.string.mycamera_modify_dev_name_succ);
      return;
    case 1702: 
      localCameraListFragment.hideProgress();
      ToastUtil.showWarningToast(localCameraListFragment.getActivity(), R.string.s_modify_dev_name_fail);
      return;
    case 1802: 
      LogUtil.logInfo("MyCamera", "sendUpdatePushMsg ");
      localCameraListFragment.setupAdapter();
      localCameraListFragment.cameraListView.onRefreshComplete();
      return;
    case 1803: 
      ToastUtil.showWarningToast(localCameraListFragment.getActivity(), R.string.s_loadding_err);
      localCameraListFragment.cameraListView.onRefreshComplete();
      return;
    default: 
      return;
    }
  }
}
