package com.daltavia.sdk;

public class SnapConfig {
	public int snapPicQuality;
	/**
	 * Example: SD plus FTP sets bits 0 and 1, giving 3.
	 */
	public int saveLocation;//bit0:SD; bit1:FTP; bit2:Email; bit3:Alarm; bit4:Msg_notify
}
