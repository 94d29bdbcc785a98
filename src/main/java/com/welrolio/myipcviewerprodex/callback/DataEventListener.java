/*
 * Declares 31 callbacks, one per event kind, each receiving a FosEvet_Data payload; as an
 * interface with no default methods, every implementor must supply all of them, even empty bodies
 * for events it ignores.
 */
package com.welrolio.myipcviewerprodex.callback;

import com.daltavia.sdk.FosEvet_Data;

/**
 * Receives the device events delivered by the Fos SDK.
 */

public interface DataEventListener {
    /**
     * Every method returns void, so a listener can only react to an event, not answer or veto it.
     */
    void onRecordEventChanged(FosEvet_Data fosEvet_data);
    void onVolumeEventChanged(FosEvet_Data fosEvet_data);
    void onWifiEventChanged(FosEvet_Data fosEvet_data);
    void onIrcutEventChanged(FosEvet_Data fosEvet_data);
    void onProtocolVersion(FosEvet_Data fosEvet_data);

    void onPresetEventChanged(FosEvet_Data fosEvet_data);
    void onCruiseEventChanged(FosEvet_Data fosEvet_data);
    void onMirrorFlipEventChanged(FosEvet_Data fosEvet_data);
    void onStreamParamEventChanged(FosEvet_Data fosEvet_data);
    void onImageEventChanged(FosEvet_Data fosEvet_data);
    void onAlarmEventChanged(FosEvet_Data fosEvet_data);
    void onPowerFreqEventChanged(FosEvet_Data fosEvet_data);
    void onStreamTypeEventChanged(FosEvet_Data fosEvet_data);
    void onSubStreamTypeEventChanged(FosEvet_Data fosEvet_data);
    void onSubStreamParamEventChanged(FosEvet_Data fosEvet_data);
    /**
     * Connection failures and reconnect outcomes arrive as two separate callbacks rather than one
     * state change.
     */
    void onNetStateConnectError(FosEvet_Data fosEvet_data);
    void onNetStateReconnectResult(FosEvet_Data fosEvet_data);
    /**
     * Recording problems are split by cause, with onRecordUnknown covering any case the others do
     * not name.
     */
    void onRecordFileMaxSize(FosEvet_Data fosEvet_data);
    void onRecordNoEnoughSpace(FosEvet_Data fosEvet_data);
    void onRecordResolutionChange(FosEvet_Data fosEvet_data);
    void onRecordFilePathNotExist(FosEvet_Data fosEvet_data);
    void onRecordUnknown(FosEvet_Data fosEvet_data);
    /**
     * Music callbacks separate playback state, format errors and list changes.
     */
    void onMusicStateChanged(FosEvet_Data fosEvet_data);
    void onMusicFormatError(FosEvet_Data fosEvet_data);
    void onMusicPlayModeChanged(FosEvet_Data fosEvet_data);
    void onMusicDormantTimeChanged(FosEvet_Data fosEvet_data);
    void onMusicPathChanged(FosEvet_Data fosEvet_data);
    void onMusicListsChanged(FosEvet_Data fosEvet_data);
    void onCgiOnlineUpgradeState(FosEvet_Data fosEvet_data);
    void onAllEventQuit(FosEvet_Data fosEvet_data);
    void onGetAllProductInfo(FosEvet_Data fosEvet_data);

}
