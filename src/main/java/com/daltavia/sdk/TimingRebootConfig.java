/*
 * Periodic reboot settings: an interval in days and an enable switch.
 */
package com.daltavia.sdk;

public class TimingRebootConfig {
	public int intervalDay;
	public int isEnable;
}
