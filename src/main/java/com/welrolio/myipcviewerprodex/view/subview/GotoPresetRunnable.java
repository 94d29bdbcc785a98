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
        String presetName = activity.presetNames[activity.presetSpinner.getSelectedItemPosition()];
        try
        {
            String encodedName = URLEncoder.encode(presetName, "GB2312");
            FosSdkJNI.PTZGoToPresetPoint(activity.camera.getHandle(), encodedName, 1500);
        }
        catch (Exception e)
        {
            LogUtil.logError("MyCameraDetailActivity", e.getMessage());
        }
    }
}
