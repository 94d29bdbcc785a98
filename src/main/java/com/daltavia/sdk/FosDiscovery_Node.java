/*
 * Public fields for one device found on the network: uid and name, addressing held as strings,
 * ports, type, version numbers and a DHCP flag.
 */
package com.daltavia.sdk;

public class FosDiscovery_Node {
	public String uid;
		public String name;
		public String mac;
		public String ip;
		public String mask;
		public String gateway;
		public String dns;		
		public int port;
		public int type;
		public int sys_ver;
		public int app_ver;
		public int dhcp_enabled;
		public int mediaPort;
}
