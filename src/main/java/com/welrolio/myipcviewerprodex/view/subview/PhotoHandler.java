package com.welrolio.myipcviewerprodex.view.subview;

import android.os.Handler;
import android.os.Message;

import com.welrolio.myipcviewerprodex.util.ActivityUtil;
import com.welrolio.myipcviewerprodex.view.subview.photo.PhotoBrowserActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

class PhotoHandler
  extends Handler
{
  private WeakReference activityRef;
  
  PhotoHandler(PhotoActivity paramPhotoActivity)
  {
    this.activityRef = new WeakReference(paramPhotoActivity);
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    PhotoActivity localPhotoActivity = (PhotoActivity)this.activityRef.get();
    if (localPhotoActivity != null)
    {
      switch (paramMessage.what)
      {
      case 1100: 
      case 1101: 
        localPhotoActivity.operationLayout.setVisibility(0);
        break;
      case 1106: 
        HashMap localHashMap = new HashMap();
        localHashMap.put("mac_dir", localPhotoActivity.macDir);
        localHashMap.put("current_photo", (File)paramMessage.obj);
        ActivityUtil.startActivityWithExtras(localPhotoActivity, PhotoBrowserActivity.class, false, localHashMap);
        break;
      case 1107: 
        // sharing is offered only when exactly one file is selected
        if (localPhotoActivity.videoAdapter.selectedTags.size() == 1) {
          localPhotoActivity.shareButton.setVisibility(0);
        } else {
          localPhotoActivity.shareButton.setVisibility(8);
        }
        localPhotoActivity.operationLayout.setVisibility(0);
        break;
      default: 
        break;
      }
      super.handleMessage(paramMessage);
    }
  }
}
