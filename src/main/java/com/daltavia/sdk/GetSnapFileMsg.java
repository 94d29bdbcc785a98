/*
 * Request fields locating a snapshot file: id, position, storage location and name.
 */
package com.daltavia.sdk;

public class GetSnapFileMsg {
	public long fileid;
    public long filepos;

    public int filepath; //0-sd,1-flash
    public String filename; //128
    public String reserve; //256
	

}
