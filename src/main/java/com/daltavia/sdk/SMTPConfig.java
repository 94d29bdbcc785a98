/*
 * Outgoing mail settings: auth and TLS switches, port, server, addresses and credentials.
 */
package com.daltavia.sdk;

public class SMTPConfig {
	public int isNeedAuth;
	public int tls;
	public int port;
	public int isEnable;
	public String server;
	public String sender;
	public String reciever;
	public String user;
	public String password;
}
