/*
 * Takes a photo through the SDK on a worker thread and writes it to filePath. It then passes the
 * file to the media scanner whatever the result, and posts the SDK result code to
 * AppState.mainHandler as msg.what with arg1 set to 16. The scan gets a null context if the
 * activity has been collected.
 */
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
  
  SnapPictureResultTask(MyCameraDetailHandler detailHandler, String filePath)
  {
    this.detailHandler = detailHandler;
    this.filePath = filePath;
  }
  
  @Override
  public void run()
  {
    int result = FosSdkJNI.NetSnapPicture(AppState.currentCamera.getHandle(), 1500, this.filePath);
    MyCameraDetailActivity.notifyMediaScanner((Context)this.detailHandler.activityRef.get(), this.filePath);
    Message message = Message.obtain();
    message.what = result;
    message.arg1 = 16;
    // The reply goes to whichever handler is AppState.mainHandler at that moment, not necessarily
    // the detail handler that started the task.
    AppState.mainHandler.sendMessage(message);
  }
}
