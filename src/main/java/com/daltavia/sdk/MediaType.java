/*
 * Two int codes distinguishing video (0) from audio (1) media.
 */
package com.daltavia.sdk;

public class MediaType {
	
	public static final int FOSMEDIATYPE_VIDEO = 0;
	public static final int FOSMEDIATYPE_AUDIO = 1;
}
