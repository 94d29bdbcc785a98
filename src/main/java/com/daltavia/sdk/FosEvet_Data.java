package com.daltavia.sdk;

/**
 * Nothing here ties len to data.length, so check both before reading bytes.
 */
public class FosEvet_Data {
    //event id
	public int id;
	//event data
	public byte[] data; 
	//data len
	public int len;  	
}
