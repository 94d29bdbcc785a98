package com.welrolio.myipcviewerprodex.view.subview;

import android.content.DialogInterface;

import com.welrolio.myipcviewer.R;

class PhotoOperFileClickListener
  implements DialogInterface.OnClickListener
{
  final PhotoActivity activity;
  
  PhotoOperFileClickListener(PhotoActivity paramPhotoActivity)
  {
    this.activity = paramPhotoActivity;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.deleteSelectedPictures();
    this.activity.findViewById(R.id.rl_operfile).setVisibility(8);
  }
}
