/*
 * Deletes the preset selected in the detail screen's spinner from the camera through the native
 * SDK, then posts the SDK result with code 118 and the filled point list. The preset name is
 * URL-encoded in GB2312 before the call. Any exception, including an unsupported encoding, is only
 * logged, so no result is posted in that case.
 */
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
        ResetPointList pointList = new ResetPointList();
        // The spinner position indexes presetNames directly, so the spinner items and this array
        // must stay in the same order.
        String presetName = listener.activity.presetNames[listener.activity.presetSpinner.getSelectedItemPosition()];
        try
        {
            LogUtil.logInfo("MyCameraDetailActivity", "del :" + presetName);
            String encodedName = URLEncoder.encode(presetName, "GB2312");
            LogUtil.logInfo("MyCameraDetailActivity", "del :" + encodedName);
            // The SDK fills pointList, whose result field and contents are what gets posted next.
            FosSdkJNI.PTZDelPresetPoint(listener.activity.camera.getHandle(), encodedName, 1500, pointList);
            CommonUtils.postResult(pointList.result, 118, pointList);
        }
        catch (Exception e)
        {
            LogUtil.logError("MyCameraDetailActivity", e.getMessage());
        }
    }
}
