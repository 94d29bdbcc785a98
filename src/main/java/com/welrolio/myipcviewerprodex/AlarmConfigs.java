package com.welrolio.myipcviewerprodex;

import com.daltavia.sdk.HumidityAlarmConfig;
import com.daltavia.sdk.IOAlarmConfig;
import com.daltavia.sdk.MotionDetectConfig;
import com.daltavia.sdk.MotionDetectConfig1;
import com.daltavia.sdk.TempAlarmConfig;
import com.welrolio.myipcviewerprodex.model.AudioAlarmConfig;

public class AlarmConfigs {
    public MotionDetectConfig motionConfig;
    public MotionDetectConfig1 motionConfig1;
    public AudioAlarmConfig audioAlarmConfig;
    public TempAlarmConfig tempAlarmConfig;
    public HumidityAlarmConfig humidityAlarmConfig;
    public IOAlarmConfig ioAlarmConfig;

    public AlarmConfigs() {
        motionConfig = null;
        motionConfig1 = null;
        audioAlarmConfig = null;
        tempAlarmConfig = null;
        humidityAlarmConfig = null;
        ioAlarmConfig = null;
    }

}
