/*
 * Peer-to-peer connection details: remote address, mode code and NAT type code.
 */
package com.daltavia.sdk;

public class P2PModeInfo {
	public String remoteIP;
	public int mode;
	public int nattype;
}
