package com.welrolio.myipcviewerprodex.view.subview;

class CameraListRefreshTask
  implements Runnable
{
  final CameraListRefreshListener listener;
  
  CameraListRefreshTask(CameraListRefreshListener paramCameraListRefreshListener)
  {
    this.listener = paramCameraListRefreshListener;
  }
  
  @Override
  public void run()
  {
    synchronized (this.listener.fragment)
    {
      this.listener.fragment.loadCameraList();
      return;
    }
  }
}
