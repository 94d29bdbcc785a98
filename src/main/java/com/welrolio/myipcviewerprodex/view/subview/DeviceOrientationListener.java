/*
 * Switches MyCameraDetailActivity between sensor portrait and sensor landscape as the device
 * turns, but only after full screen has been requested and while system auto-rotate is on.
 * Near-upright readings request portrait when the screen is full and neither lock flag is set.
 * Near-sideways readings request landscape when it is not full. Each branch then clears its own
 * lock flag, so a lock suppresses rotation only until the device next reaches that lock's
 * orientation.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

class DeviceOrientationListener
  extends OrientationEventListener
{
  final MyCameraDetailActivity activity;
  
  public DeviceOrientationListener(MyCameraDetailActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
  }
  
  @Override
  public void onOrientationChanged(int orientation)
  {
    int autoRotate = Settings.System.getInt(this.activity.getContentResolver(), "accelerometer_rotation", 0);
    // follow the sensor only while the system auto-rotate setting is on
    if ((this.activity.fullScreenRequested) && (autoRotate == 1)) {
      // Upright means within 15 degrees of 0, for example 10 or 350; readings between the ranges,
      // such as 40, change nothing, and OrientationEventListener.ORIENTATION_UNKNOWN (-1) fails
      // both tests.
      if (((orientation >= 0) && (orientation <= 15)) || (orientation >= 345))
      {
        if ((!this.activity.orientationPortraitLocked) && (this.activity.fullScreen) && (!this.activity.orientationLandLocked)) {
          this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        this.activity.orientationPortraitLocked = false;
      }
      else if (((orientation >= 70) && (orientation <= 110)) || ((orientation >= 250) && (orientation <= 290)))
      {
        // Sideways means 70 to 110 or 250 to 290 degrees, that is, within 20 degrees of 90 or 270.
        if ((!this.activity.orientationLandLocked) && (!this.activity.fullScreen) && (!this.activity.orientationPortraitLocked)) {
          this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        this.activity.orientationLandLocked = false;
      }
    }
  }
}
