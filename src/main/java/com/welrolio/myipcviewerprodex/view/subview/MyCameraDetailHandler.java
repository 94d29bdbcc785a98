package com.welrolio.myipcviewerprodex.view.subview;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Message;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.util.BitmapUtil;
import com.welrolio.myipcviewerprodex.util.MediaFileUtil;

import java.lang.ref.WeakReference;

class MyCameraDetailHandler
  extends SdkMessageHandler
{
  WeakReference activityRef;
  
  public MyCameraDetailHandler(MessageListener paramMessageListener, MyCameraDetailActivity paramMyCameraDetailActivity)
  {
    super(paramMessageListener);
    this.activityRef = new WeakReference(paramMyCameraDetailActivity);
  }
  
  @Override
  @SuppressLint({"NewApi"})
  public void handleMessage(Message paramMessage)
  {
    MyCameraDetailActivity localMyCameraDetailActivity = (MyCameraDetailActivity)this.activityRef.get();
    if (localMyCameraDetailActivity == null) {
      return;
    }
    super.handleMessage(paramMessage);
    switch (paramMessage.what)
    {
    case 1120: 
      localMyCameraDetailActivity.loadingLayout.setVisibility(8);
      localMyCameraDetailActivity.netFlowLayout.setVisibility(0);
      if (Build.VERSION.SDK_INT >= 16) {
        localMyCameraDetailActivity.surfaceView.setBackground(null);
      } else {
        localMyCameraDetailActivity.surfaceView.setBackgroundDrawable(null);
      }
      localMyCameraDetailActivity.controlsReady = true;
      localMyCameraDetailActivity.canSwitch = true;
      localMyCameraDetailActivity.streamIdle = true;
      localMyCameraDetailActivity.uiHandler.removeCallbacks(localMyCameraDetailActivity.netFlowRunnable);
      localMyCameraDetailActivity.uiHandler.postDelayed(localMyCameraDetailActivity.netFlowRunnable, 0L);
      localMyCameraDetailActivity.landVideoLayout.setEnabled(true);
      localMyCameraDetailActivity.landSnapLayout.setEnabled(true);
      localMyCameraDetailActivity.setControlsEnabled(true);
      localMyCameraDetailActivity.liveVideoFrame.setAllowScaleOperate(true);
      // a decoded frame is at hand: write it directly, otherwise ask the camera for one
      if (AppState.snapshotBitmap != null)
      {
        LogUtil.logInfo("MyCameraDetailActivity", "saveBmp2file ");
        BitmapUtil.saveBitmapAsJpeg(AppState.snapshotBitmap, localMyCameraDetailActivity.getSnapshotDir() + localMyCameraDetailActivity.camera.getMac() + ".jpg");
        return;
      }
      String str2 = localMyCameraDetailActivity.getSnapshotDir() + localMyCameraDetailActivity.camera.getMac() + ".jpg";
      AppState.cachedThreadPool.execute(new SnapPictureTask(this, str2));
      return;
    case 1122: 
      if (AppState.snapshotBitmap != null)
      {
        String str1 = localMyCameraDetailActivity.getPhotoDir() + localMyCameraDetailActivity.getPhotoName();
        BitmapUtil.saveBitmapAsJpeg(AppState.snapshotBitmap, str1);
        MyCameraDetailActivity.notifyMediaScanner(localMyCameraDetailActivity, str1);
        localMyCameraDetailActivity.snapping = false;
        ToastUtil.showToastResId(localMyCameraDetailActivity, R.string.live_video_snap_succ);
        return;
      }
      AppState.cachedThreadPool.execute(new SnapPictureResultTask(this, localMyCameraDetailActivity.getPhotoDir() + localMyCameraDetailActivity.getPhotoName()));
      return;
    case 1124: 
      if (AppState.snapshotBitmap != null)
      {
        String str3 = localMyCameraDetailActivity.getSnapshotDir() + localMyCameraDetailActivity.camera.getMac() + ".jpg";
        BitmapUtil.saveBitmapAsJpeg(AppState.snapshotBitmap, str3);
        MyCameraDetailActivity.notifyMediaScanner(localMyCameraDetailActivity, str3);
      }
      return;
    case 1125: 
      localMyCameraDetailActivity.onPlayFailed();
      return;
    case 1140: 
      localMyCameraDetailActivity.videoLayout.setPressed(true);
      localMyCameraDetailActivity.landVideoLayout.setPressed(true);
      localMyCameraDetailActivity.videoIcon.setEnabled(true);
      localMyCameraDetailActivity.landVideoIcon.setEnabled(true);
      localMyCameraDetailActivity.videoLayout.setEnabled(true);
      localMyCameraDetailActivity.landVideoLayout.setEnabled(true);
      localMyCameraDetailActivity.recording = true;
      return;
    case 1141: 
      localMyCameraDetailActivity.videoLayout.setPressed(false);
      localMyCameraDetailActivity.landVideoLayout.setPressed(false);
      localMyCameraDetailActivity.recording = false;
      return;
    case 1668: 
      localMyCameraDetailActivity.oneKeyAlarmOn = ((Integer)paramMessage.obj).intValue() == 1;
      return;
    case 1669: 
      localMyCameraDetailActivity.defenceIcon.setSelected(localMyCameraDetailActivity.oneKeyAlarmOn);
      return;
    case 1292: 
    case 1293: 
    case 1294: 
    case 1720: 
      if (localMyCameraDetailActivity.fullScreen)
      {
        localMyCameraDetailActivity.bottomButtons.setVisibility(8);
        localMyCameraDetailActivity.fullscreenButton.setVisibility(8);
      }
      return;
    case 1703: 
      LogUtil.logInfo("MyCameraDetailActivity", " ACTION_UP :  live_surface_view");
      localMyCameraDetailActivity.isTouching = false;
      if (localMyCameraDetailActivity.ptzCommand != null) {
        localMyCameraDetailActivity.stopPtz();
      }
      return;
    case 1721: 
      if (localMyCameraDetailActivity.fullScreen)
      {
        localMyCameraDetailActivity.bottomButtons.setVisibility(0);
        localMyCameraDetailActivity.fullscreenButton.setVisibility(0);
      }
      return;
    case 1723: 
      localMyCameraDetailActivity.onCameraReady();
      return;
    case 10086: 
      // show the traffic counted since the last update, then restart counting
      String str = MediaFileUtil.formatFileSize(localMyCameraDetailActivity.surfaceView.getCurrFlowValue());
      localMyCameraDetailActivity.netFlowText.setText(str);
      localMyCameraDetailActivity.surfaceView.setCurrFlowValue(0);
      return;
    default: 
      return;
    }
  }
}
