/*
 * Redraws the camera list when a broadcast arrives with either of the two actions
 * CameraListFragment registers for. Nothing happens if the adapter has not been built yet, and the
 * list data itself is not reloaded.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SystemMsgReceiver
  extends BroadcastReceiver
{
  final CameraListFragment fragment;
  
  SystemMsgReceiver(CameraListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    if ((intent != null) && ((intent.getAction().equals("com.welrolio.myipcviewer.action_system_msg_received")) || (intent.getAction().equals("com.welrolio.myipcviewer.action_warning_msg_received"))) && (this.fragment.adapter != null)) {
      this.fragment.adapter.notifyDataSetChanged();
    }
  }
}
