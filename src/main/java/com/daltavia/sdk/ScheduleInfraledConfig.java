/*
 * Four parallel arrays; index i gives one start time and end time pair.
 */
package com.daltavia.sdk;

public class ScheduleInfraledConfig {
	public int []startHour;//计划开始小时 (0 - 23) 7
    public int []startMin;//计划开始分钟 (0 - 59) 7
    public int []endHour;//计划结束小时 (0 - 23) 7
    public int []endMin;//计划结束分钟 （0 - 59） 7
}
