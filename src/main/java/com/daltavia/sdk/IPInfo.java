/*
 * Network address settings as strings; isDHCP holds an int, not a boolean.
 */
package com.daltavia.sdk;

public class IPInfo {
	public String  ip;
	public String  mask;		
	public String  gate;		

	public int  isDHCP;
	public String  dns1;		
	public String  dns2;

}
