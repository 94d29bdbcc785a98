package com.daltavia.sdk;

public class UserList {
	public int usrCnt;
	public String[] usrName;  /* 每项40个字节 */
	/**
	 * privilege[i] belongs to usrName[i], and both arrays run to usrCnt.
	 */
	public int[] privilege;  /* 各项srcli对应用户的权限为privilege[usrCnt]  1-管理员  2-操作员  4-访客  8-预留 */

}
