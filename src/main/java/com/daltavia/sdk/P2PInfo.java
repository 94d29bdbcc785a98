package com.daltavia.sdk;

public class P2PInfo {
	
	/**
	 * uid is noted as 24 bytes; the String itself is not length-checked.
	 */
	public  String uid;		/* uid       24字节 */
	
}
