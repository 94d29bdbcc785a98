package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.common.LogUtil;

import java.net.URLEncoder;

class GotoPresetRunnable
    implements Runnable
{

    final MyCameraDetailActivity activity;

    GotoPresetRunnable(MyCameraDetailActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        String s = activity.presetNames[activity.presetSpinner.getSelectedItemPosition()];
        try
        {
            String p = URLEncoder.encode(s, "GB2312");
            FosSdkJNI.PTZGoToPresetPoint(activity.camera.getHandle(), p, 1500);
        }
        catch (Exception e)
        {
            LogUtil.logError("MyCameraDetailActivity", e.getMessage());
        }
    }
}
