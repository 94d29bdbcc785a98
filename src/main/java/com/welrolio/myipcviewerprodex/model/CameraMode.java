/*
 * Lists five recording modes, each carrying a code that matches its declaration position, from 0
 * to 4.
 */
package com.welrolio.myipcviewerprodex.model;

public enum CameraMode
{
	AUTO(0), /* 智能：根据白天/晚上模式, 切换点动录像/报警录像(移动/布防/PIR) */
	MANUEL(1), /* 手动：根据自定义的录像模式 */
	SCHEDULE(2), /* 时间：根据时间表 */
	OPEN(3), /* 开路：全天候录像 */
	CLOSE(4); /* 关闭：不录像、不抓拍 */

	private int value = 0;

	CameraMode(int value)
	{
		this.value = value;
	}

	@Override
	public String toString()
	{
		// Prints the numeric code, for example SCHEDULE gives "2".
		return String.valueOf(value);
	}
}
