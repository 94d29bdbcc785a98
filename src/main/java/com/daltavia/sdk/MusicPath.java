/*
 * Location codes: flash is 0 and SD card 1, the reverse of the 0-sd, 1-flash record-path comments.
 */
package com.daltavia.sdk;

public class MusicPath {
	public static final int PATH_FLASH = 	0;
	public static final int PATH_SDCARD =	1;
}
