/*
 * Starts a camera list reload when the user pulls the list: it logs out every camera, then runs
 * CameraListRefreshTask on a new thread so the database query stays off the UI thread.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class CameraListRefreshListener
  implements PullToRefreshBase.OnRefreshListener
{
  final CameraListFragment fragment;
  
  CameraListRefreshListener(CameraListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onRefresh(PullToRefreshBase refreshView)
  {
    CommonUtils.logoutAll();
    new Thread(new CameraListRefreshTask(this)).start();
  }
}
