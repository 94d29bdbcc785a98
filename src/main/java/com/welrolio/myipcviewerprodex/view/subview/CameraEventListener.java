/*
 * Receives camera event callbacks and turns their text payloads into state on
 * MyCameraDetailActivity and its widgets. Most handlers cut a value from between an opening and a
 * closing tag with indexOf and substring, store it in an activity field, and then update the
 * matching view only if that view is non-null. The stream-type handler reads the streamInfo text
 * stored earlier by the stream-param handler. Several record events stop recording through
 * stopRecord(false), and other callbacks only log or do nothing.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.text.TextUtils;

import com.daltavia.sdk.FosEvet_Data;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.callback.DataEventListener;

/** Handles various camera events. */
class CameraEventListener implements DataEventListener {
    /**
     * Log tag; it reuses the detail activity's name, so these logs appear under that tag.
     */
    private static final String TAG = "MyCameraDetailActivity";

    /**
     * The handlers read and write this activity's fields and widgets directly, with no copy or
     * synchronization.
     */
    final MyCameraDetailActivity activity;

    CameraEventListener(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMusicPathChanged(FosEvet_Data data) {
        // The payload is decoded with the platform default charset; only the preset and cruise
        // handlers name GB2312.
        LogUtil.logInfo(TAG, new String(data.data));
    }

    @Override
    public void onMusicListsChanged(FosEvet_Data data) {
    }

    @Override
    public void onCgiOnlineUpgradeState(FosEvet_Data data) {
    }

    @Override
    public void onAllEventQuit(FosEvet_Data data) {
        LogUtil.logInfo(TAG, new String(data.data));
    }

    @Override
    public void onGetAllProductInfo(FosEvet_Data data) {
        String result = new String(data.data);
        LogUtil.logDebug(TAG, "View Camera enable hdr: " + result);

        // An empty payload is treated as no HDR support and sets it to 0.
        if (TextUtils.isEmpty(result)) {
            LogUtil.logDebug(TAG, "\u8bbe\u5907\u4e0d\u652f\u6301HDR\u529f\u80fd\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b ");
            AppState.currentCamera.setHdrSupport(0);
            return;
        }

        try {
            // The +15 skips the 15 characters of "<ambarellaFlag>"; for
            // "<ambarellaFlag>1</ambarellaFlag>" the substring is "1", which parses to 1.
            int isEnableHdr = Integer.parseInt(result.substring(result.indexOf("<ambarellaFlag>") + 15, result.indexOf("</ambarellaFlag>")));
            LogUtil.logDebug(TAG, "isEnableHdr: " + isEnableHdr);
            // Only the value 1 enables HDR; any other number sets support to 0.
            if (isEnableHdr == 1) {
                LogUtil.logDebug(TAG, "设备支持HDR功能~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                AppState.currentCamera.setHdrSupport(1);
            } else {
                LogUtil.logDebug(TAG, "\u8bbe\u5907\u4e0d\u652f\u6301HDR\u529f\u80fd\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b ");
                AppState.currentCamera.setHdrSupport(0);
            }
        } catch (Exception e) {
            // A parse failure returns without calling setHdrSupport, so the camera keeps its
            // previous HDR value, unlike the empty-payload case.
            return;
        }
    }

    @Override
    public void onRecordEventChanged(FosEvet_Data data) {
        LogUtil.logInfo(TAG, new String(data.data));
    }

    @Override
    public void onVolumeEventChanged(FosEvet_Data data) {
        String result = new String(data.data);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // If the payload has no "</volume>", indexOf returns -1 and substring throws; nothing in
        // this handler catches it.
        activity.volume = Integer.parseInt(
            result.substring(
                result.indexOf("<volume>") + "<volume>".length(),
                result.indexOf("</volume>")
            )
        );
        // useTalkVolume decides which of the two seek bars shows the parsed volume; the other bar
        // is left alone.
        if (activity.useTalkVolume) {
            if (activity.talkVolumeBar != null && activity.volume != null) {
                activity.talkVolumeBar.setProgress(activity.volume);
            }
        } else {
            if (activity.volumeBar != null && activity.volume != null) {
                activity.volumeBar.setProgress(activity.volume);
            }
        }
    }

    @Override
    public void onWifiEventChanged(FosEvet_Data data) {
        LogUtil.logInfo(TAG, new String(data.data));
    }

    @Override
    public void onIrcutEventChanged(FosEvet_Data data) {
        // While irPending is set, the event is ignored entirely, so irCheckedId and the radio
        // group keep their current values.
        if (activity.irPending) {
            return;
        }

        String result = new String(data.data);
        LogUtil.logInfo(TAG, result);
        if (!TextUtils.isEmpty(result)) {
            // The +6 and +7 below are the lengths of "<mode>" and "<state>". For
            // "<mode>1</mode><state>0</state>", mode is not "0", so state "0" selects rb_ir_on.
            String mode = result.substring(result.indexOf("<mode>") + 6, result.indexOf("</mode>"));

            // Mode "0" selects auto and ignores state; otherwise state "0" means on and any other
            // state means off.
            if ("0".equals(mode)) {
                activity.irCheckedId = R.id.rb_ir_auto;
            } else {
                String state = result.substring(result.indexOf("<state>") + 7, result.indexOf("</state>"));

                if ("0".equals(state)) {
                    activity.irCheckedId = R.id.rb_ir_on;
                } else {
                    activity.irCheckedId = R.id.rb_ir_off;
                }
            }

            // irCheckedId is stored even when the radio group does not exist yet; only the check
            // call is skipped.
            if (activity.irRadioGroup != null) {
                activity.irRadioGroup.check(activity.irCheckedId);
            }
        }
    }

    @Override
    public void onProtocolVersion(FosEvet_Data data) {
    }

    @Override
    public void onPresetEventChanged(FosEvet_Data data) {
        try {
            // If decoding or parsing throws, the exception is only printed and presetList keeps
            // its old value, because the assignment never runs.
            String rawText = new String(data.data, "GB2312");

            activity.presetList = activity.parsePointList(rawText);
            // The parsed list is always stored, but setPresetList runs only once the spinner
            // exists.
            if (activity.presetSpinner != null) {
                activity.setPresetList(activity.presetList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCruiseEventChanged(FosEvet_Data data) {
        try {
            String rawText = new String(data.data, "GB2312");
            // Same flow as presets: decode as GB2312, store cruiseList, then push it to the
            // spinner only if the spinner exists.
            activity.cruiseList = activity.parseMapList(rawText);
            if (activity.cruiseSpinner != null) {
                activity.setCruiseList(activity.cruiseList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMirrorFlipEventChanged(FosEvet_Data data) {
        String result = new String(data.data);
        try {
            // Both values must parse. If either fails, the catch resets both to 0, even a mirror
            // value that already parsed, and neither button is updated.
            activity.mirrorState = Integer.parseInt(
                result.substring(
                    result.indexOf("<isMirror>") + "<isMirror>".length(),
                    result.indexOf("</isMirror>")
                )
            );
            activity.flipState = Integer.parseInt(
                result.substring(result.indexOf("<isFlip>") + "<isFlip>".length(), result.indexOf("</isFlip>"))
            );

            if (activity.mirrorButton != null) {
                // A button shows as selected only when its state equals 1.
                activity.mirrorButton.setSelected(activity.mirrorState == 1);
            }
            if (activity.flipButton != null) {
                activity.flipButton.setSelected(activity.flipState == 1);
            }
        } catch (Exception e) {
            activity.mirrorState = 0;
            activity.flipState = 0;
        }
    }

    @Override
    public void onStreamParamEventChanged(FosEvet_Data data) {
        // Stores the raw stream parameters, which onStreamTypeEventChanged later splits by stream
        // type.
        activity.streamInfo = new String(data.data);
        activity.refreshStreamInfo();
    }

    @Override
    public void onImageEventChanged(FosEvet_Data data) {
    }

    @Override
    public void onAlarmEventChanged(FosEvet_Data data) {
    }

    @Override
    public void onPowerFreqEventChanged(FosEvet_Data data) {
        LogUtil.logInfo(TAG, new String(data.data));
    }

    @Override
    public void onStreamTypeEventChanged(FosEvet_Data data) {
        String streamResult = new String(data.data);
        LogUtil.logInfo(TAG, "onStreamTypeEventChg = " + streamResult);
        // Does nothing until a stream-param event has stored non-empty streamInfo.
        if (!activity.streamInfo.equals("")) {
            // Any substring, parse or array index failure below is swallowed by the empty catch,
            // so streamType may already be updated while the seek bar is not.
            try {
                String streamType = streamResult.substring(
                    streamResult.indexOf("<streamType>") + "<streamType>".length(),
                    streamResult.indexOf("</streamType>")
                );
                activity.streamType = Integer.parseInt(streamType);
                // A negative stream type skips the lookup and leaves the seek bar unchanged.
                if (activity.streamType >= 0) {
                    // each value lists one entry per stream type, separated by '&'
                    String resolution = activity.streamInfo.substring(
                        activity.streamInfo.indexOf("<resolution>") + "<resolution>".length(),
                        activity.streamInfo.indexOf("</resolution>")
                    );
                    // The stream type indexes each '&'-split list; for
                    // "<resolution>a&b</resolution>" and stream type 1, the entry used is "b". A
                    // stream type beyond the last entry throws and is caught.
                    String[] resolutions = resolution.split("&");

                    String bitRate = activity.streamInfo.substring(
                        activity.streamInfo.indexOf("<bitRate>") + "<bitRate>".length(),
                        activity.streamInfo.indexOf("</bitRate>")
                    );
                    String[] bitRates = bitRate.split("&");

                    String frameRate = activity.streamInfo.substring(
                        activity.streamInfo.indexOf("<frameRate>") + "<frameRate>".length(),
                        activity.streamInfo.indexOf("</frameRate>")
                    );
                    String[] frameRates = frameRate.split("&");

                    // The seek bar below shows activity.hdsdValue as it stands after this call.
                    activity.applyHdSdValue(resolutions[activity.streamType], bitRates[activity.streamType], frameRates[activity.streamType]);
                    LogUtil.logInfo(TAG, "SDK 返回的清晰度 = "+activity.hdsdValue);
                    if (activity.hdSdSeekBar != null) {
                        LogUtil.logInfo(TAG, "sb_hdsd 设置 SDK 返回的清晰度 = "+activity.hdsdValue);
                        activity.hdSdSeekBar.setProgress(activity.hdsdValue);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onSubStreamTypeEventChanged(FosEvet_Data data) {
        LogUtil.logInfo(TAG, new String(data.data));
    }

    @Override
    public void onSubStreamParamEventChanged(FosEvet_Data data) {
        LogUtil.logInfo(TAG, new String(data.data));
    }

    @Override
    public void onNetStateConnectError(FosEvet_Data data) {
        // Connection errors and reconnect results pass their raw text to the activity's parsers.
        activity.parseResultCode(new String(data.data));
    }

    @Override
    public void onNetStateReconnectResult(FosEvet_Data data) {
        activity.parseSaveResult(new String(data.data));
    }

    @Override
    public void onRecordFileMaxSize(FosEvet_Data data) {
        LogUtil.logInfo(TAG, new String(data.data));
        // Reaching the maximum file size stops recording and then restores the record icon.
        activity.stopRecord(false);
        activity.resetRecordIcon();
    }

    @Override
    public void onRecordNoEnoughSpace(FosEvet_Data data) {
        LogUtil.logInfo(TAG, new String(data.data));

        // Lack of storage shows a toast and stops recording; unlike the maximum-size case, the
        // record icon is not reset here.
        ToastUtil.showToastResId(activity.getApplicationContext(),R.string.live_video_not_enough_sdsize);
        activity.stopRecord(false);
    }

    @Override
    public void onRecordResolutionChange(FosEvet_Data data) {
        LogUtil.logInfo(TAG, new String(data.data));
        // A resolution change does not call stopRecord. It posts 1141 to the UI handler, clears
        // the recording flag directly and resets the icon.
        activity.uiHandler.sendEmptyMessage(1141);
        if (activity.recording) {
            activity.recording = false;
        }

        activity.resetRecordIcon();
    }

    @Override
    public void onRecordFilePathNotExist(FosEvet_Data data) {
        LogUtil.logInfo(TAG, new String(data.data));
        activity.stopRecord(false);
    }

    @Override
    public void onRecordUnknown(FosEvet_Data data) {
        LogUtil.logInfo(TAG, new String(data.data));
        activity.stopRecord(false);
    }

    @Override
    public void onMusicStateChanged(FosEvet_Data data) {
        // The music state text is handed to the activity's parser.
        activity.parseStateResult(new String(data.data));
    }

    @Override
    public void onMusicFormatError(FosEvet_Data data) {
        LogUtil.logInfo(TAG, new String(data.data));
    }

    @Override
    public void onMusicPlayModeChanged(FosEvet_Data data) {
    }

    @Override
    public void onMusicDormantTimeChanged(FosEvet_Data data) {
    }
}
