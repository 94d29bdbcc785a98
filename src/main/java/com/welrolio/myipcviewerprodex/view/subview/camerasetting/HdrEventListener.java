package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.text.TextUtils;

import com.daltavia.sdk.FosEvet_Data;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.callback.DataEventListener;

class HdrEventListener implements DataEventListener {
    final CameraSettingFragment fragment;

    HdrEventListener(CameraSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleEventA(FosEvet_Data params) {

    }
    @Override
    public void handleEventB(FosEvet_Data params) {

    }
    @Override
    public void handleEventC(FosEvet_Data params) {

    }
    @Override
    public void handleEventD(FosEvet_Data params) {

    }

    @Override
    public void handleEventE(FosEvet_Data params) {
        if (fragment.eventPollThread != null) {
            fragment.eventPollThread.stopPolling();
            fragment.eventPollThread = null;
        }
        fragment.handleConfigResult(0, 0);

        String enableHdr = new String(params.data);
        LogUtil.logDebug(CameraSettingFragment.TAG,"\u8bbe\u5907\u662f\u5426\u652f\u6301HDR\u7684\u5b57\u6bb5  enable hdr: " + enableHdr);

        if (TextUtils.isEmpty(enableHdr)) {
            LogUtil.logDebug(CameraSettingFragment.TAG,"\u8bbe\u7f6e\u4e2d   \u8bbe\u5907\u4e0d\u652f\u6301HDR\u529f\u80fd\u3001\u3001\u3001\u3001\u3001\u3001\u3001result is null\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001/ ");
            AppState.currentCamera.setHdrSupport(0);
            fragment.hdrDone = true;
        } else {
            try {
                int hdrBegin = enableHdr.indexOf("<ambarellaFlag>");
                int hdrEnd = enableHdr.indexOf("</ambarellaFlag>");
                enableHdr = enableHdr.substring(hdrBegin + 15, hdrEnd);
                int hdrEnableFlag = Integer.parseInt(enableHdr);
                LogUtil.logDebug(CameraSettingFragment.TAG,"isEnableHdr: " + hdrEnableFlag);
                if (hdrEnableFlag == 1) {
                    LogUtil.logDebug(CameraSettingFragment.TAG,"\u8bbe\u7f6e\u4e2d    \u8bbe\u5907\u652f\u6301HDR\u529f\u80fd~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ ");
                    AppState.currentCamera.setHdrSupport(1);
                    fragment.showHdrPending();
                } else {
                    LogUtil.logDebug(CameraSettingFragment.TAG,"\u8bbe\u7f6e\u4e2d   \u8bbe\u5907\u4e0d\u652f\u6301HDR\u529f\u80fd\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001/ ");
                    AppState.currentCamera.setHdrSupport(0);
                    fragment.hdrDone = true;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void handleEventLowerA(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerB(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerC(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerD(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerE(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerF(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerG(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerH(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerI(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerJ(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerK(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerL(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerM(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerN(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerO(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerP(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerQ(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerR(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerS(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerT(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerU(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerV(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerW(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerX(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerY(FosEvet_Data params) {

    }
    @Override
    public void handleEventLowerZ(FosEvet_Data params) {

    }
}
