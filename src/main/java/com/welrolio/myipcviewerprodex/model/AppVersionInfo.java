/*
 * Serializable holder for an app version's name, numeric code, description and required flag,
 * printed by toString.
 */
package com.welrolio.myipcviewerprodex.model;

import java.io.Serializable;

public class AppVersionInfo implements Serializable
{
	private String name;
	private int code;
	private String desc;
	private boolean necessary;
	
	public AppVersionInfo()
	{

	}

	@Override
	public String toString() {
		return "AppVersionInfo [_name=" + name + ", _code="
				+ code + ", _desc=" + desc + ", _necessary=" + necessary
				+ "]";
	}
	
}
