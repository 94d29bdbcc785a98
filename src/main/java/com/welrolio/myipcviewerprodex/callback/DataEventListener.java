package com.welrolio.myipcviewerprodex.callback;

import com.daltavia.sdk.FosEvet_Data;

/**
 * Receives the device events delivered by the Fos SDK.
 */

public interface DataEventListener {
    void onNetStateChanged(FosEvet_Data fosEvet_data);
    void onMotionDetectChanged(FosEvet_Data fosEvet_data);
    void onAudioDetectChanged(FosEvet_Data fosEvet_data);
    void onRecordStateChanged(FosEvet_Data fosEvet_data);
    void onSdCardStateChanged(FosEvet_Data fosEvet_data);

    void onImageParamChanged(FosEvet_Data fosEvet_data);
    void onMirrorFlipChanged(FosEvet_Data fosEvet_data);
    void onIrCutChanged(FosEvet_Data fosEvet_data);
    void onPresetListChanged(FosEvet_Data fosEvet_data);
    void onCruiseListChanged(FosEvet_Data fosEvet_data);
    void onPtzSpeedChanged(FosEvet_Data fosEvet_data);
    void onZoomSpeedChanged(FosEvet_Data fosEvet_data);
    void onAccountListChanged(FosEvet_Data fosEvet_data);
    void onSessionChanged(FosEvet_Data fosEvet_data);
    void onNetworkConfigChanged(FosEvet_Data fosEvet_data);
    void onUpgradeProgress(FosEvet_Data fosEvet_data);
    void onSnapConfigChanged(FosEvet_Data fosEvet_data);
    void onTalkStateChanged(FosEvet_Data fosEvet_data);
    void onDdnsConfigChanged(FosEvet_Data fosEvet_data);
    void onRebootScheduleChanged(FosEvet_Data fosEvet_data);
    void onIoAlarmChanged(FosEvet_Data fosEvet_data);
    void onTemperatureAlarm(FosEvet_Data fosEvet_data);
    void onHumidityAlarm(FosEvet_Data fosEvet_data);
    void onHumanDetectChanged(FosEvet_Data fosEvet_data);
    void onLightStateChanged(FosEvet_Data fosEvet_data);
    void onSirenStateChanged(FosEvet_Data fosEvet_data);
    void onStorageFull(FosEvet_Data fosEvet_data);
    void onDeviceOffline(FosEvet_Data fosEvet_data);
    void onDeviceOnline(FosEvet_Data fosEvet_data);
    void onTimeSyncChanged(FosEvet_Data fosEvet_data);
    void onWifiSignalChanged(FosEvet_Data fosEvet_data);

}
