package com.welrolio.myipcviewerprodex.view.subview;

import android.content.Context;
import android.os.Message;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class SnapPictureResultTask
  implements Runnable
{
  final MyCameraDetailHandler detailHandler;
  private final String filePath;
  
  SnapPictureResultTask(MyCameraDetailHandler paramMyCameraDetailHandler, String paramString)
  {
    this.detailHandler = paramMyCameraDetailHandler;
    this.filePath = paramString;
  }
  
  @Override
  public void run()
  {
    int i = FosSdkJNI.NetSnapPicture(AppState.currentCamera.getHandle(), 1500, this.filePath);
    MyCameraDetailActivity.notifyMediaScanner((Context)this.detailHandler.activityRef.get(), this.filePath);
    Message localMessage = Message.obtain();
    localMessage.what = i;
    localMessage.arg1 = 16;
    AppState.mainHandler.sendMessage(localMessage);
  }
}
