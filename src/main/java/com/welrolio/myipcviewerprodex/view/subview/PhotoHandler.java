/*
 * Updates PhotoActivity's operation bar and opens the photo browser in response to list messages.
 * It holds the activity weakly and ignores messages once the activity is gone. Message 1106
 * expects a File in msg.obj and passes it, together with the activity's macDir, to
 * PhotoBrowserActivity as extras.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.welrolio.myipcviewerprodex.util.ActivityUtil;
import com.welrolio.myipcviewerprodex.view.subview.photo.PhotoBrowserActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

class PhotoHandler
  extends Handler
{
  private WeakReference activityRef;
  
  PhotoHandler(PhotoActivity activity)
  {
    this.activityRef = new WeakReference(activity);
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    PhotoActivity activity = (PhotoActivity)this.activityRef.get();
    if (activity != null)
    {
      switch (msg.what)
      {
      case 1100: 
      case 1101: 
        activity.operationLayout.setVisibility(View.VISIBLE);
        break;
      case 1106: 
        HashMap extras = new HashMap();
        extras.put("mac_dir", activity.macDir);
        extras.put("current_photo", (File)msg.obj);
        ActivityUtil.startActivityWithExtras(activity, PhotoBrowserActivity.class, false, extras);
        break;
      case 1107: 
        // sharing is offered only when exactly one file is selected
        if (activity.videoAdapter.selectedTags.size() == 1) {
          activity.shareButton.setVisibility(View.VISIBLE);
        } else {
          activity.shareButton.setVisibility(View.GONE);
        }
        // The bar is shown for any selection count, including zero; only the share button depends
        // on the count, so two selected files show the bar without share.
        activity.operationLayout.setVisibility(View.VISIBLE);
        break;
      default: 
        break;
      }
      // Unlike the other handlers here, super.handleMessage runs after the switch, and it is
      // skipped when the activity is gone.
      super.handleMessage(msg);
    }
  }
}
