package com.daltavia.sdk;

public class ScheduleSnapConfig {
	 public long[] schedule; //重复两次，支持两个时间段计划，6*7
     /**
      * Code 0 means half a second, and codes 7 and 8 are not second counts.
      */
     public int snapInterval; //抓拍间隔单位秒 0: 1/2 秒1: 1 秒2: 2 秒3: 3 秒4: 4 秒5: 5 秒6: 6 秒7: 昼夜立即抓拍8: 每天一张
     public int isEnable;
}
