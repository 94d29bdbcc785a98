package com.welrolio.myipcviewerprodex.view.subview;

import android.content.DialogInterface;

import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.common.LogUtil;

class CameraChooserClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final MyCameraDetailActivity activity;

    CameraChooserClickListener(MyCameraDetailActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        LogUtil.logInfo("MyCameraDetailActivity", "\u9009\u4E2D\u7684\u4F4D\u7F6E \uFF1A" + which);
        if (activity.cameraChooserDialog != null)
        {
            activity.cameraChooserDialog.dismiss();
            if (which != activity.findCameraIndex())
            {
                activity.switchCamera(((CameraInfo)AppState.cameraList.get(which)));
            } else
            if (!activity.camera.isConnected())
            {
                activity.switchCamera(((CameraInfo)AppState.cameraList.get(which)));
            }
        }
    }
}
