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
    if ((this.activity.fullScreenRequested) && (i == 1)) {
      if (((paramInt >= 0) && (paramInt <= 15)) || (paramInt >= 345))
      {
        if ((!this.activity.orientationPortraitLocked) && (this.activity.fullScreen) && (!this.activity.orientationLandLocked)) {
          this.activity.setRequestedOrientation(7);
        }
        this.activity.orientationPortraitLocked = false;
      }
      else if (((paramInt >= 70) && (paramInt <= 110)) || ((paramInt >= 250) && (paramInt <= 290)))
      {
        if ((!this.activity.orientationLandLocked) && (!this.activity.fullScreen) && (!this.activity.orientationPortraitLocked)) {
          this.activity.setRequestedOrientation(6);
        }
        this.activity.orientationLandLocked = false;
      }
    }
  }
}
