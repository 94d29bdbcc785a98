package com.welrolio.myipcviewerprodex.view.subview;

import android.content.DialogInterface;

import com.welrolio.myipcviewer.R;

class PhotoOperFileDismissListener
  implements DialogInterface.OnClickListener
{
  final PhotoActivity activity;
  
  PhotoOperFileDismissListener(PhotoActivity paramPhotoActivity)
  {
    this.activity = paramPhotoActivity;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.deleteSelectedVideos();
    this.activity.findViewById(R.id.rl_operfile).setVisibility(8);
  }
}
