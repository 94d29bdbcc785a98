package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class SnapPictureTask
  implements Runnable
{
  final MyCameraDetailHandler owner;
  private final String filePath;
  
  SnapPictureTask(MyCameraDetailHandler paramMyCameraDetailHandler, String paramString)
  {
    this.owner = paramMyCameraDetailHandler;
    this.filePath = paramString;
  }
  
  @Override
  public void run()
  {
    FosSdkJNI.NetSnapPicture(AppState.currentCamera.getHandle(), 1500, this.filePath);
  }
}
