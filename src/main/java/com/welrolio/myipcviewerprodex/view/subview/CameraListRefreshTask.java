/*
 * Calls the fragment's loadCameraList on the refresh thread while holding the fragment's monitor,
 * so overlapping pulls reload one at a time.
 */
package com.welrolio.myipcviewerprodex.view.subview;

class CameraListRefreshTask
  implements Runnable
{
  final CameraListRefreshListener listener;
  
  CameraListRefreshTask(CameraListRefreshListener listener)
  {
    this.listener = listener;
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
