package com.welrolio.myipcviewerprodex.view.subview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SystemMsgReceiver
  extends BroadcastReceiver
{
  final CameraListFragment fragment;
  
  SystemMsgReceiver(CameraListFragment paramCameraListFragment)
  {
    this.fragment = paramCameraListFragment;
  }
  
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    if ((paramIntent != null) && ((paramIntent.getAction().equals("com.welrolio.myipcviewer.action_system_msg_received")) || (paramIntent.getAction().equals("com.welrolio.myipcviewer.action_warning_msg_received"))) && (this.fragment.adapter != null)) {
      this.fragment.adapter.notifyDataSetChanged();
    }
  }
}
