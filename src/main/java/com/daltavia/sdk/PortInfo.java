/*
 * Four int port settings for media, HTTPS, ONVIF and web access.
 */
package com.daltavia.sdk;

public class PortInfo {
	public int mediaPort;  /*0:disable,1-549*/
	public int httpsPort;  
	public int onvifPort;  
	public int webPort; 

}
