/*
 * Handles clicks for the camera list's add button and its popup. The add button opens
 * IPCameraAddActivity, the popup background or cancel button dismiss the fragment's popupWindow
 * when one is set, and any other view id is ignored.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.view.View;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.util.ActivityUtil;

class CameraAddClickListener
  implements View.OnClickListener
{
  final CameraListFragment fragment;
  
  CameraAddClickListener(CameraListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    // Any toast still showing is cancelled first, whichever view was clicked.
    ToastUtil.cancelToast();
    switch (view.getId())
    {
    default: 
      return;
    case R.id.btn_navigate_rightadd: 
      ActivityUtil.startActivity(this.fragment.getActivity(), IPCameraAddActivity.class, false);
      return;
    case R.id.ll_popuwin: 
    case R.id.btn_cancel: 
      if (this.fragment.popupWindow != null) {
        this.fragment.popupWindow.dismiss();
      }
      return;
    }
  }
}
