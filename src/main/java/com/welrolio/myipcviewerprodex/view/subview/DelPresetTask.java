package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.ResetPointList;
import com.welrolio.myipcviewerprodex.util.CommonUtils;
import com.welrolio.myipcviewerprodex.common.LogUtil;

import java.net.URLEncoder;

class DelPresetTask
    implements Runnable
{

    final DeletePresetClickListener listener;

    DelPresetTask(DeletePresetClickListener listener)
    {
        this.listener = listener;
    }

    public void run()
    {
        ResetPointList r = new ResetPointList();
        String s = listener.activity.presetNames[listener.activity.presetSpinner.getSelectedItemPosition()];
        try
        {
            LogUtil.logInfo("MyCameraDetailActivity", "del :" + s);
            String p = URLEncoder.encode(s, "GB2312");
            LogUtil.logInfo("MyCameraDetailActivity", "del :" + p);
            FosSdkJNI.PTZDelPresetPoint(listener.activity.camera.getHandle(), p, 1500, r);
            CommonUtils.postResult(r.result, 118, r);
        }
        catch (Exception e)
        {
            LogUtil.logError("MyCameraDetailActivity", e.getMessage());
        }
    }
}
