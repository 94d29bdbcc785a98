package com.daltavia.sdk;

// Stand-in for the camera SDK's FrameData (its native library cannot be had): one picture or one block of sound,
// filled by FosSdkJNI's stand-in.
public class FrameData {
	public byte[] data;	// GetVideoData2: RGBA pixels, 4 bytes each; GetAudioData: 16-bit PCM
	public int len;		// bytes in data
	public int picWidth;
	public int picHeight;
}
