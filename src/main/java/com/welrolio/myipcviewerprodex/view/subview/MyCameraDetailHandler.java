/*
 * Drives MyCameraDetailActivity's live view from SDK and UI messages on the main thread. Each
 * message first goes through SdkMessageHandler.handleMessage and then the switch here, unless the
 * weakly held activity is gone. 1120 marks the stream as playing, enables the controls, starts the
 * traffic readout and saves a cover snapshot. 1122 and 1124 save a user photo or the cover, 1140
 * and 1141 track recording, and the rest toggle full-screen controls, stop PTZ on touch release or
 * refresh the traffic text.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Message;
import android.view.View;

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
  /**
   * Read by SnapPictureResultTask on a worker thread, where get() returns null once the activity
   * has been collected.
   */
  WeakReference activityRef;
  
  public MyCameraDetailHandler(MessageListener listener, MyCameraDetailActivity activity)
  {
    super(listener);
    this.activityRef = new WeakReference(activity);
  }
  
  @Override
  @SuppressLint({"NewApi"})
  public void handleMessage(Message msg)
  {
    MyCameraDetailActivity activity = (MyCameraDetailActivity)this.activityRef.get();
    if (activity == null) {
      return;
    }
    super.handleMessage(msg);
    switch (msg.what)
    {
    case 1120: 
      activity.loadingLayout.setVisibility(View.GONE);
      activity.netFlowLayout.setVisibility(View.VISIBLE);
      // setBackground exists only from API 16; older releases need setBackgroundDrawable, which is
      // why the NewApi lint check is suppressed.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        activity.surfaceView.setBackground(null);
      } else {
        activity.surfaceView.setBackgroundDrawable(null);
      }
      activity.controlsReady = true;
      activity.canSwitch = true;
      activity.streamIdle = true;
      // Removing before posting keeps one pending netFlowRunnable even if 1120 arrives twice, and
      // a delay of 0 runs it on the next loop pass.
      activity.uiHandler.removeCallbacks(activity.netFlowRunnable);
      activity.uiHandler.postDelayed(activity.netFlowRunnable, 0L);
      activity.landVideoLayout.setEnabled(true);
      activity.landSnapLayout.setEnabled(true);
      activity.setControlsEnabled(true);
      activity.liveVideoFrame.setAllowScaleOperate(true);
      // a decoded frame is at hand: write it directly, otherwise ask the camera for one
      if (AppState.snapshotBitmap != null)
      {
        LogUtil.logInfo("MyCameraDetailActivity", "saveBmp2file ");
        // The cover file is named after the camera's MAC address, so each camera has a single
        // cover path.
        BitmapUtil.saveBitmapAsJpeg(AppState.snapshotBitmap, activity.getSnapshotDir() + activity.camera.getMac() + ".jpg");
        return;
      }
      String snapshotPath = activity.getSnapshotDir() + activity.camera.getMac() + ".jpg";
      // Without a cached bitmap, the SDK writes the file itself on a pool thread, and no reply
      // message follows.
      AppState.cachedThreadPool.execute(new SnapPictureTask(this, snapshotPath));
      return;
    case 1122: 
      if (AppState.snapshotBitmap != null)
      {
        String photoPath = activity.getPhotoDir() + activity.getPhotoName();
        BitmapUtil.saveBitmapAsJpeg(AppState.snapshotBitmap, photoPath);
        MyCameraDetailActivity.notifyMediaScanner(activity, photoPath);
        // snapping is reset only on this direct path; the SDK path reports its result through
        // AppState.mainHandler instead.
        activity.snapping = false;
        ToastUtil.showToastResId(activity, R.string.live_video_snap_succ);
        return;
      }
      AppState.cachedThreadPool.execute(new SnapPictureResultTask(this, activity.getPhotoDir() + activity.getPhotoName()));
      return;
    case 1124: 
      if (AppState.snapshotBitmap != null)
      {
        String snapshotFile = activity.getSnapshotDir() + activity.camera.getMac() + ".jpg";
        BitmapUtil.saveBitmapAsJpeg(AppState.snapshotBitmap, snapshotFile);
        // Unlike 1120, this path also registers the cover with the media scanner, and it does
        // nothing when no bitmap is cached.
        MyCameraDetailActivity.notifyMediaScanner(activity, snapshotFile);
      }
      return;
    case 1125: 
      activity.onPlayFailed();
      return;
    case 1140: 
      activity.videoLayout.setPressed(true);
      activity.landVideoLayout.setPressed(true);
      activity.videoIcon.setEnabled(true);
      activity.landVideoIcon.setEnabled(true);
      activity.videoLayout.setEnabled(true);
      activity.landVideoLayout.setEnabled(true);
      activity.recording = true;
      return;
    case 1141: 
      activity.videoLayout.setPressed(false);
      activity.landVideoLayout.setPressed(false);
      activity.recording = false;
      return;
    case 1668: 
      // msg.obj must be an Integer, and only 1 counts as on; message 1669 is what puts the stored
      // state onto the icon.
      activity.oneKeyAlarmOn = ((Integer)msg.obj).intValue() == 1;
      return;
    case 1669: 
      activity.defenceIcon.setSelected(activity.oneKeyAlarmOn);
      return;
    case 1292: 
    case 1293: 
    case 1294: 
    case 1720: 
      // Any of these four codes hides the bottom buttons and the full-screen button, but only in
      // full screen; 1721 shows them again.
      if (activity.fullScreen)
      {
        activity.bottomButtons.setVisibility(View.GONE);
        activity.fullscreenButton.setVisibility(View.GONE);
      }
      return;
    case 1703: 
      LogUtil.logInfo("MyCameraDetailActivity", " ACTION_UP :  live_surface_view");
      activity.isTouching = false;
      // stopPtz is called only while a PTZ command is active.
      if (activity.ptzCommand != null) {
        activity.stopPtz();
      }
      return;
    case 1721: 
      if (activity.fullScreen)
      {
        activity.bottomButtons.setVisibility(View.VISIBLE);
        activity.fullscreenButton.setVisibility(View.VISIBLE);
      }
      return;
    case 1723: 
      activity.onCameraReady();
      return;
    case 10086: 
      // show the traffic counted since the last update, then restart counting
      String flowSize = MediaFileUtil.formatFileSize(activity.surfaceView.getCurrFlowValue());
      activity.netFlowText.setText(flowSize);
      activity.surfaceView.setCurrFlowValue(0);
      return;
    default: 
      return;
    }
  }
}
