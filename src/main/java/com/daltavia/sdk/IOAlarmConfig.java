package com.daltavia.sdk;

public class IOAlarmConfig {
	public int isEnable;
    public long[] schedules;
    public int snapInterval;
    public int triggerInterval;
    /**
     * Example: Record plus Email sets bits 0 and 2, giving 5.
     */
    public int linkage; //bit0:Record; bit1:SnapPic; bit2:Email; bit3:GPIO_ALARM; bit4:push by third party
    public int alarmLevel;	
}
