package com.welrolio.myipcviewerprodex.view.subview;

import android.content.DialogInterface;

import com.welrolio.myipcviewer.R;

class DeleteVideosClickListener
  implements DialogInterface.OnClickListener
{
  final PhotoActivity activity;
  
  DeleteVideosClickListener(PhotoActivity paramPhotoActivity)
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
