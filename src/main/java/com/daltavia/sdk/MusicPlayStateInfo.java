/*
 * Playback state: mode, list name, total tracks, current index and playing value.
 */
package com.daltavia.sdk;

public class MusicPlayStateInfo {
	public int mode;
	public String  listName;
	public int musicTotal;
	public int index;
	public int isPlaying;
}
