package com.welrolio.myipcviewerprodex;

import com.daltavia.sdk.HumidityAlarmConfig;
import com.daltavia.sdk.IOAlarmConfig;
import com.daltavia.sdk.MotionDetectConfig;
import com.daltavia.sdk.MotionDetectConfig1;
import com.daltavia.sdk.TempAlarmConfig;
import com.welrolio.myipcviewerprodex.model.AudioAlarmConfig;

public class AlarmConfigs {
    public MotionDetectConfig motionDetectConfig;
    public MotionDetectConfig1 motionDetectConfig1;
    public AudioAlarmConfig deviceConfig;
    public TempAlarmConfig tempAlarmConfig;
    public HumidityAlarmConfig humidityAlarmConfig;
    public IOAlarmConfig ioAlarmConfig;

    public AlarmConfigs() {
        motionDetectConfig = null;
        motionDetectConfig1 = null;
        deviceConfig = null;
        tempAlarmConfig = null;
        humidityAlarmConfig = null;
        ioAlarmConfig = null;
    }

}
