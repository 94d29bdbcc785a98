package com.daltavia.sdk;

public class SoftAPConfig {
	public String  ssid;
	/**
	 * authMode here is only 0 or 1, unlike the 0, 1, 4 and 8 codes in WifiConfig.
	 */
	public int authMode;//0无认证 1认证
	public int encryptType;//1AES
	public String psk;

}
