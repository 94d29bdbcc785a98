package com.daltavia.sdk;

public class LoginResult {
	
	public int  loginResult; /* 1-登录成功,0-登录失败 */
	/**
	 * Privilege values are powers of two (1, 2, 4, 8), so they can be tested as bits.
	 */
	public int privilege;  /* 1-管理员 2-操作员 4-访客 8-预留 */	
}
