/*
 * Builds query strings for camera CGI commands in the form cmd=name&key=value. The get builders
 * return only the command name. The set builders append SDK config fields and caller values in a
 * fixed order, passing the text fields they encode through Uri.encode.
 */
package com.welrolio.myipcviewerprodex.device;

import android.net.Uri;

import com.daltavia.sdk.SMTPConfig;
import com.daltavia.sdk.CloudConfig;

public class CgiCommands {
	
	/**
	 * Public, non-final integer pairs set to 1 and 0; any code can reassign them.
	 */
	public static int onValue = 1;
	public static int offValue = 0;
	public static int onValueAlt = 1;
	public static int offValueAlt = 0;
	
	public static String getAudioAlarmConfig () {
		// The capacity is only a starting size; StringBuilder grows if the fields run longer.
		StringBuilder cmdValues = new StringBuilder(50);
		cmdValues.append("cmd=getAudioAlarmConfig");
		return cmdValues.toString();
	}
	
	public static String setSmtpConfig (SMTPConfig smtpConfig) {
		StringBuilder cmdValues = new StringBuilder(150);
		cmdValues.append("cmd=setSMTPConfig");
		cmdValues.append("&isEnable=");
		cmdValues.append(smtpConfig.isEnable);
		cmdValues.append("&server=");
		// Uri.encode percent-escapes reserved characters. A server value of "a b" becomes "a%20b",
		// so the space cannot break the key=value layout.
		cmdValues.append(Uri.encode(smtpConfig.server));
		cmdValues.append("&port=");
		cmdValues.append(smtpConfig.port);
		cmdValues.append("&tls=");
		cmdValues.append(smtpConfig.tls);
		cmdValues.append("&isNeedAuth=");
		cmdValues.append(smtpConfig.isNeedAuth);
		cmdValues.append("&user=");
		cmdValues.append(Uri.encode(smtpConfig.user));
		cmdValues.append("&password=");
		cmdValues.append(Uri.encode(smtpConfig.password));
		cmdValues.append("&sender=");
		cmdValues.append(Uri.encode(smtpConfig.sender));
		cmdValues.append("&reciever=");
		cmdValues.append(smtpConfig.reciever);
		
		return cmdValues.toString();
	}
	
	/**
	 * Example: if isEnable holds 1, cloudServer holds 2, the code is "x y", camId is "cam" and the
	 * password is "p&w", the result is
	 * cmd=setCloudConfig&isEnable=1&cloudServer=2&code=x%20y&usr=cam&pwd=p%26w.
	 */
	public static String setCloudConfig (CloudConfig cloudConfig, String camId, String uniqueCamPassword) {
		StringBuilder cmdValues = new StringBuilder(150);
		cmdValues.append("cmd=setCloudConfig");
		cmdValues.append("&isEnable=");
		cmdValues.append(cloudConfig.isEnable);
		cmdValues.append("&cloudServer=");
		cmdValues.append(cloudConfig.cloudServer);
		cmdValues.append("&code=");
		cmdValues.append(Uri.encode(cloudConfig.authorizationCode));
		cmdValues.append("&usr=");
		cmdValues.append(Uri.encode(camId));
		cmdValues.append("&pwd=");
		cmdValues.append(Uri.encode(uniqueCamPassword));
		
		return cmdValues.toString();
	}
	
	public static String getCloudConfig () {
		StringBuilder cmdValues = new StringBuilder(50);
		cmdValues.append("cmd=getCloudConfig");
		return cmdValues.toString();
	}

}
