package com.daltavia.sdk;

//485 param
public class Fos485Info{
	public int rs485Protocol; //协议类型 0：Pelco_D
	public int rs485Addr; //Pelco地址
	/**
	 * A fresh object has baud 0 and data bit 0, both outside the supported values.
	 */
	public int rs485Baud; //波特率 2400, 4800, 9600, 1152000是支持的
	public int rs485DataBit; //数据位 5~8, 8是支持的
	public int rs485StopBit; //停止位 0~2, 1是支持的
	public int rs485Check; 	//校验位0:none, 1:ODD, 2:EVEN，只有0是支持的
}
