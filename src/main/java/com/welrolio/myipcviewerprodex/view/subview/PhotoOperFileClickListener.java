/*
 * Confirmation handler for deleting pictures in PhotoActivity: it deletes the selected pictures
 * and hides rl_operfile, whichever dialog button invoked it; DeleteVideosClickListener is its
 * video counterpart.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.content.DialogInterface;
import android.view.View;

import com.welrolio.myipcviewer.R;

class PhotoOperFileClickListener
  implements DialogInterface.OnClickListener
{
  final PhotoActivity activity;
  
  PhotoOperFileClickListener(PhotoActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.deleteSelectedPictures();
    this.activity.findViewById(R.id.rl_operfile).setVisibility(View.GONE);
  }
}
