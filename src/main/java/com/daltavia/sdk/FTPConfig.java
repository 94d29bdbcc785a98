package com.daltavia.sdk;

//ftp config
public class FTPConfig{
	//FTP设置信息
		public String ftpAddr;
		public int ftpPort;
		public String userName;
		public String password;
		/**
		 * A fresh object has mode 0, which the comment marks as passive.
		 */
		public int mode;	//0:passive; 1:active; 2:auto
}
