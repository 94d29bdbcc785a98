/*
 * PPPoE settings: an enable switch plus account user name and password.
 */
package com.daltavia.sdk;

public class PPPOEConfig {
	public int isEnable;
	public String  userName;
	public String password;
}
