package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.VideoStreamParam;
import com.welrolio.myipcviewerprodex.model.VideoPreset;
import com.welrolio.myipcviewerprodex.util.CommonUtils;
import com.welrolio.myipcviewerprodex.common.LogUtil;

/**
 * Sets the video stream parameters of the camera for the given quality level.
 */
class SetStreamQualityRunnable implements Runnable {
    private final int level;
    final MyCameraDetailActivity activity;

    SetStreamQualityRunnable(MyCameraDetailActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    public void run() {

        VideoStreamParam param = new VideoStreamParam();
        if (activity.streamType >= 0 && activity.streamType < 4) {
            param.streamType = activity.streamType;
        } else {
            param.streamType = 0;
        }
        if (CommonUtils.isSensorSupported(activity.camera)){
            if (level >= 26 && level <= 75) {
                param.resolution = 0;
                param.bitRate = VideoPreset.UHD_COM_720P.getBitRate(level);
                param.frameRate = VideoPreset.UHD_720P_FPS.getFrameRate(level);
            } else if (level > 75 && level <= 100) {
                param.resolution = 7;
                param.bitRate = VideoPreset.UHD_1080P.getBitRate(level);
                param.frameRate = VideoPreset.UHD_1080P_FPS.getFrameRate(level);
            } else {
                param.resolution = 3;
                param.bitRate = VideoPreset.UHD_360P.getBitRate(level);
                param.frameRate = VideoPreset.UHD_360P_FPS.getFrameRate(level);
            }
            param.GOP = param.frameRate * 3;
        } else {
            if (level >= 50) {
                param.resolution = 0;
                param.bitRate = VideoPreset.HD_COM_720P.getBitRate(level);
                param.frameRate = VideoPreset.HD_COM_720P_FPS.getFrameRate(level);
                param.GOP = param.frameRate * 3;
            } else {
                param.resolution = 3;  //360P
                param.bitRate = VideoPreset.HD_COM_360P.getBitRate(level);
                param.frameRate = VideoPreset.HD_COM_360P_FPS.getFrameRate(level);
                param.GOP = param.frameRate * 3;
            }
        }

        LogUtil.logInfo("MyCameraDetailActivity", "SetVideoStreamParam begin , 传入的 hdsdValue  = "+ activity.hdsdValue);
        int result = FosSdkJNI.SetVideoStreamParam(activity.camera.getHandle(), param, 1500);
        LogUtil.logInfo("MyCameraDetailActivity", "SetVideoStreamParam end , 传入的 hdsdValue  = "+ activity.hdsdValue+ " , 结果 = "+ result);
        CommonUtils.postResult(result, 45, activity.hdsdValue);
    }
}
