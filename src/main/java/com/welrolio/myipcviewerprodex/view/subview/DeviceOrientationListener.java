package com.welrolio.myipcviewerprodex.view.subview;

import android.content.Context;
import android.provider.Settings;
import android.view.OrientationEventListener;

class DeviceOrientationListener
  extends OrientationEventListener
{
  final MyCameraDetailActivity activity;
  
  public DeviceOrientationListener(MyCameraDetailActivity paramMyCameraDetailActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramMyCameraDetailActivity;
  }
  
  @Override
  public void onOrientationChanged(int paramInt)
  {
    int i = Settings.System.getInt(this.activity.getContentResolver(), "accelerometer_rotation", 0);
    // follow the sensor only while the system auto-rotate setting is on
    if ((this.activity.autoRotateEnabled) && (i == 1)) {
      if (((paramInt >= 0) && (paramInt <= 15)) || (paramInt >= 345))
      {
        if ((!this.activity.ignorePortrait) && (this.activity.isLandscape) && (!this.activity.ignoreLandscape)) {
          this.activity.setRequestedOrientation(7);
        }
        this.activity.ignorePortrait = false;
      }
      else if ((paramInt >= 70) && (paramInt <= 290))
      {
        if ((!this.activity.ignoreLandscape) && (!this.activity.isLandscape) && (!this.activity.ignorePortrait)) {
          this.activity.setRequestedOrientation(6);
        }
        this.activity.ignoreLandscape = false;
      }
    }
  }
}
