/*
 * Asks the SDK to save a picture from the current camera to filePath on a worker thread and
 * ignores the result; unlike SnapPictureResultTask, it neither scans the file nor posts a message.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;

class SnapPictureTask
  implements Runnable
{
  final MyCameraDetailHandler owner;
  private final String filePath;
  
  SnapPictureTask(MyCameraDetailHandler owner, String filePath)
  {
    this.owner = owner;
    this.filePath = filePath;
  }
  
  @Override
  public void run()
  {
    FosSdkJNI.NetSnapPicture(AppState.currentCamera.getHandle(), 1500, this.filePath);
  }
}
