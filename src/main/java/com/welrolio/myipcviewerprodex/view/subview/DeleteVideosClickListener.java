/*
 * Confirmation handler for deleting videos in PhotoActivity: it deletes the selected videos and
 * then hides the rl_operfile bar, whichever dialog button invoked it.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.content.DialogInterface;
import android.view.View;

import com.welrolio.myipcviewer.R;

class DeleteVideosClickListener
  implements DialogInterface.OnClickListener
{
  final PhotoActivity activity;
  
  DeleteVideosClickListener(PhotoActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.deleteSelectedVideos();
    this.activity.findViewById(R.id.rl_operfile).setVisibility(View.GONE);
  }
}
