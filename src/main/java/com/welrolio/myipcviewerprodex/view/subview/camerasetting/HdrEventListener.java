/*
 * Reacts to one SDK event for the camera settings screen: onGetAllProductInfo decides whether the
 * camera supports HDR, and every other callback is empty. It first ends the fragment's polling and
 * closes the progress dialog. It then reads the event bytes as text and pulls out the number
 * between the flag tags. A value of 1 stores HDR support as 1 and lets showHdrPending reveal the
 * row and query the mode. Empty data or any other number stores 0 and sets hdrDone, so
 * finishSettingIfDone can count HDR as finished.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.text.TextUtils;

import com.daltavia.sdk.FosEvet_Data;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.callback.DataEventListener;

class HdrEventListener implements DataEventListener {
    /**
     * The fragment's fields are read and written directly, so this listener works on the same
     * state as the fragment's own code.
     */
    final CameraSettingFragment fragment;

    HdrEventListener(CameraSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMusicPathChanged(FosEvet_Data params) {

    }
    @Override
    public void onMusicListsChanged(FosEvet_Data params) {

    }
    @Override
    public void onCgiOnlineUpgradeState(FosEvet_Data params) {

    }
    @Override
    public void onAllEventQuit(FosEvet_Data params) {

    }

    @Override
    public void onGetAllProductInfo(FosEvet_Data params) {
        // The polling thread is stopped and its reference cleared, the same cleanup onStop
        // performs.
        if (fragment.eventPollThread != null) {
            fragment.eventPollThread.stopPolling();
            fragment.eventPollThread = null;
        }
        fragment.handleConfigResult(0, 0);

        // The bytes are decoded with the platform default charset.
        String enableHdr = new String(params.data);
        LogUtil.logDebug(CameraSettingFragment.TAG,"\u8bbe\u5907\u662f\u5426\u652f\u6301HDR\u7684\u5b57\u6bb5  enable hdr: " + enableHdr);

        if (TextUtils.isEmpty(enableHdr)) {
            LogUtil.logDebug(CameraSettingFragment.TAG,"\u8bbe\u7f6e\u4e2d   \u8bbe\u5907\u4e0d\u652f\u6301HDR\u529f\u80fd\u3001\u3001\u3001\u3001\u3001\u3001\u3001result is null\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001/ ");
            AppState.currentCamera.setHdrSupport(0);
            fragment.hdrDone = true;
        } else {
            try {
                // 15 is the length of the opening tag. Data made of the opening tag, "1" and the
                // closing tag gives hdrBegin 0 and hdrEnd 16, so substring(15, 16) is "1". A
                // missing tag or non-numeric text throws into the empty catch, leaving hdrSupport
                // and hdrDone unchanged.
                int hdrBegin = enableHdr.indexOf("<ambarellaFlag>");
                int hdrEnd = enableHdr.indexOf("</ambarellaFlag>");
                enableHdr = enableHdr.substring(hdrBegin + 15, hdrEnd);
                int hdrEnableFlag = Integer.parseInt(enableHdr);
                LogUtil.logDebug(CameraSettingFragment.TAG,"isEnableHdr: " + hdrEnableFlag);
                // hdrDone is left as it is in this branch, because showHdrPending starts a further
                // mode query.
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
    public void onRecordEventChanged(FosEvet_Data params) {

    }
    @Override
    public void onVolumeEventChanged(FosEvet_Data params) {

    }
    @Override
    public void onWifiEventChanged(FosEvet_Data params) {

    }
    @Override
    public void onIrcutEventChanged(FosEvet_Data params) {

    }
    @Override
    public void onProtocolVersion(FosEvet_Data params) {

    }
    @Override
    public void onPresetEventChanged(FosEvet_Data params) {

    }
    @Override
    public void onCruiseEventChanged(FosEvet_Data params) {

    }
    @Override
    public void onMirrorFlipEventChanged(FosEvet_Data params) {

    }
    @Override
    public void onStreamParamEventChanged(FosEvet_Data params) {

    }
    @Override
    public void onImageEventChanged(FosEvet_Data params) {

    }
    @Override
    public void onAlarmEventChanged(FosEvet_Data params) {

    }
    @Override
    public void onPowerFreqEventChanged(FosEvet_Data params) {

    }
    @Override
    public void onStreamTypeEventChanged(FosEvet_Data params) {

    }
    @Override
    public void onSubStreamTypeEventChanged(FosEvet_Data params) {

    }
    @Override
    public void onSubStreamParamEventChanged(FosEvet_Data params) {

    }
    @Override
    public void onNetStateConnectError(FosEvet_Data params) {

    }
    @Override
    public void onNetStateReconnectResult(FosEvet_Data params) {

    }
    @Override
    public void onRecordFileMaxSize(FosEvet_Data params) {

    }
    @Override
    public void onRecordNoEnoughSpace(FosEvet_Data params) {

    }
    @Override
    public void onRecordResolutionChange(FosEvet_Data params) {

    }
    @Override
    public void onRecordFilePathNotExist(FosEvet_Data params) {

    }
    @Override
    public void onRecordUnknown(FosEvet_Data params) {

    }
    @Override
    public void onMusicStateChanged(FosEvet_Data params) {

    }
    @Override
    public void onMusicFormatError(FosEvet_Data params) {

    }
    @Override
    public void onMusicPlayModeChanged(FosEvet_Data params) {

    }
    @Override
    public void onMusicDormantTimeChanged(FosEvet_Data params) {

    }
}
