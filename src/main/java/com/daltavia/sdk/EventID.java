/*
 * Int event codes for callbacks, kept in ranges: 0 to 17 for setting and network changes, 0x100 to
 * 0x104 for recording, 0x200 to 0x205 for music, 0x300 to 0x30D for info updates, and 0x400 for
 * the end of init.
 */
package com.daltavia.sdk;

//回调定义
public class EventID{
	public final static int RECORD_EVENT_CHG = 0;
	public final static int VOLUME_EVENT_CHG = 1;
	public final static int WIFI_EVENT_CHG = 2;
	public final static int IRCUT_EVENT_CHG = 3;
	/**
	 * Declared out of numeric order: this is 10 while the next line holds 4, so the order here
	 * says nothing about the values.
	 */
	public final static int ALARM_EVENT_CHG = 10;
	public final static int PROTOCOL_VER = 4;
	public final static int PRESET_EVENT_CHG = 5;
	public final static int CRUISE_EVENT_CHG = 6;
	public final static int MIRRORFLIP_EVENT_CHG = 7;
	public final static int STREAMPARAM_EVENT_CHG = 8;
	public final static int IMAGE_EVENT_CHG = 9;
	public final static int PWRFREQ_EVENT_CHG = 11;
	public final static int STREAMTYPE_EVENT_CHG = 12;
	public final static int SUBSTREAMTYPE_EVENT_CHG = 13;
	public final static int SUBSTREAMPARAM_EVENT_CHG = 14;
	public final static int NETSTATE_CONNECTERROR_EVENT_CHG = 15;
	public final static int NETSTATE_RECONNECTRESULT = 16;
	
	public final static int  PC_AUDIO_ALARM_EVENT_CHG = 17;

	//media related
	public final static int MUSIC_STATE_CHG = 0x200;
	public final static int MUSIC_FORMAT_ERR = 0x201;
	public final static int MUSIC_PLAY_MODE_CHG = 0x202;
	public final static int MUSIC_DORMANT_TIME_CHG = 0x203;
	public final static int MUSIC_PATH_CHG = 0x204;
	public final static int MUSIC_LISTS_CHG = 0x205;

	//record
	public final static int RECORD_ACHIEVE_FILE_MAXSIZE = 0x100;
	public final static int RECORD_NO_ENOUGE_SPACE = 0x101;
	public final static int RECORD_RESOLUTION_CHANGE = 0x102;
	public final static int RECORD_FILE_PATH_NOEXIST = 0x103;
	public final static int RECORD_UNKNOW = 0x104; 

	//info update
	public final static int AUDIO_VOLUME_CHG = 0x300;
	public final static int CGI_ONLINE_UPGRADE_STATE = 0x301;
	public final static int TEMPERATURE_CHG = 0x302;
	/**
	 * 0x304 comes before 0x303 below, and 0x306 is declared last in this group, so check every
	 * value in the group before adding one.
	 */
	public final static int CLOUD_STATE_CHG = 0x304;	
	public final static int FTP_STATE_CHG = 0x303;
	public final static int MOTION_DETECT_ENABLE_STATE_CHG = 0x305;
	public final static int HUMIDITY_CHG = 0x307;
	/**
	 * The 0X and 0x prefixes mean the same in Java, so 0X308 is 776.
	 */
	public final static int TEMPERATURE_DEV_STATE_CHG = 0X308;
	public final static int HUMIDITY_DEV_STATE_CHG = 0x309;
	public final static int SDCARD_IS_FULL = 0X306;

	//OSD CONFIG
	public final static int OSD_CONFIG =0X30A;

	public final static int GET_ALL_PRODUCT_INFO = 0X30B;

	/**
	 * 0x400 (1024) is its own range, above the info update block, which still goes on to 0x30D
	 * below.
	 */
	public final static int INIT_INFO_FIN = 0X400;

	public final static int VIDEO_EPT_STATE_CHG = 0X30C;

	//quit all pending events
	public final static int ALL_EVENT_QUIT = 0X30D;

}
