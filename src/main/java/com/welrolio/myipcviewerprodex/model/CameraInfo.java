/*
 * Holds one camera's addressing, credentials, login state and SDK-provided device data as private
 * fields behind getters and setters. Several setters normalize input: setIp, setDdns,
 * setProductName and setMac turn null into an empty string, setMediaPort, setHttpsPort and
 * setBandwidth clamp negatives to 0, and setMac uppercases. Other string setters such as
 * setUsername and setUid store null as given. copy() builds a new instance through these getters
 * and setters, so the same normalization applies again to the copy.
 */
package com.welrolio.myipcviewerprodex.model;

import com.daltavia.sdk.DevInfo;
import com.daltavia.sdk.DevState;
import com.daltavia.sdk.ProductAllInfo;

import java.util.Locale;

public class CameraInfo
{
	public static int CONNECT_TYPE_IP = 1;
	public static int ADD_MODE_UID = 2;
	public static int IO_TYPE_NIGHTLIGHT = 16;
	public static int IO_TYPE_LED = 32;
	/**
	 * Equals IO_TYPE_NIGHTLIGHT | IO_TYPE_LED, since 16 | 32 = 48, so it reads as both bits set.
	 */
	public static int IO_TYPE_BOTH = 48;
	public static int STREAM_FLAG_NONE = 0;

	private int seqNo = -1;
	private String name = "";
	private int httpPort = 0;
	private String ip = "";
	private String ddns = "";
	private int mediaPort = 0;
	private int httpsPort = 0;
	private String mac = "";
	private String ipcId = "";
	private boolean online = false;
	private int addType = 0;
	private String username = "";
	private String password = "";
	private String uid = "";
	private String productName = "";
	private int type = 0;
	/**
	 * This is the only volatile field, so a privilege written on one thread is visible to readers
	 * on other threads; the other fields carry no such guarantee.
	 */
	private volatile int privilege = 0;
	private boolean loggedIn = false;
	private int hasUserTag = 0;
	private boolean autoLogin = false;
	private DevState storageInfo = null;
	private DevInfo devInfo = null;
	private ProductAllInfo productAllInfo = null;
	private int streamType = 0;
	/**
	 * Starts at -1 rather than 0, and copy() carries the stored value across unchanged.
	 */
	private int hdrSupport = -1;
	private boolean hdrOn = false;
	private int bandwidth = 0;
	/**
	 * Starts at -1, and copy() does not carry it over, so a copy always begins with -1 here and
	 * with loginPending false.
	 */
	private int handle = -1;
	private boolean loginPending = false;
	private boolean connected = false;

	public CameraInfo()
	{
	}

	/**
	 * Lets a caller set the sequence number at creation; the no-argument constructor leaves it at
	 * -1.
	 */
	public CameraInfo(int seqNo)
	{
		this.seqNo = seqNo;
	}

	public boolean isHdrOn()
	{
		return hdrOn;
	}

	public boolean isLoggedIn()
	{
		return loggedIn;
	}

	public int getHandle()
	{
		return handle;
	}

	public boolean isLoginPending()
	{
		return loginPending;
	}

	public boolean isConnected()
	{
		return connected;
	}

	public CameraInfo copy()
	{
		CameraInfo result = new CameraInfo();
		result.setStreamType(getStreamType());
		result.setSeqNo(getSeqNo());
		result.setDdns(getDdns());
		result.setDevInfo(getDevInfo());
		result.setStorageInfo(getStorageInfo());
		result.setPrivilege(getPrivilege());
		result.setType(getType());
		result.setMediaPort(getMediaPort());
		result.setBandwidth(getBandwidth());
		result.setIp(getIp());
		result.setProductName(getProductName());
		result.setHasUserTag(getHasUserTag());
		result.setAutoLogin(isAutoLogin());
		result.setUsername(getUsername());
		result.setPassword(getPassword());
		result.setIpcId(getIpcId());
		result.setHttpsPort(getHttpsPort());
		result.setName(getName());
		result.setOnline(isOnline());
		result.setHdrSupport(getHdrSupport());
		result.setProductAllInfo(getProductAllInfo());
		result.setUid(getUid());
		result.setHdrOn(isHdrOn());
		result.setAddType(getAddType());
		result.setHttpPort(getHttpPort());
		result.setMac(getMac());
		result.setLoggedIn(isLoggedIn());
		result.setConnected(connected);
		return result;
	}

	public void setSeqNo(int value)
	{
		this.seqNo = value;
	}

	public void setDevInfo(DevInfo value)
	{
		this.devInfo = value;
	}

	public void setStorageInfo(DevState value)
	{
		this.storageInfo = value;
	}

	public void setProductAllInfo(ProductAllInfo value)
	{
		this.productAllInfo = value;
	}

	public void setName(String value)
	{
		this.name = value;
	}

	public void setOnline(boolean value)
	{
		this.online = value;
	}

	public String getName()
	{
		return this.name;
	}

	public void setHttpPort(int value)
	{
		this.httpPort = value;
	}

	public void setIp(String value)
	{
		// Null becomes an empty string so that getIp can call replace on it without a
		// NullPointerException.
		this.ip = value == null ? "" : value;
	}

	public void setAutoLogin(boolean value)
	{
		this.autoLogin = value;
	}

	public int getHttpPort()
	{
		return this.httpPort;
	}

	public void setDdns(String value)
	{
		this.ddns = value == null ? "" : value;
	}

	public void setLoggedIn(boolean value)
	{
		this.loggedIn = value;
	}

	public void setMediaPort(int value)
	{
		// Negative values are clamped, so setMediaPort(-1) stores 0; setHttpsPort and setBandwidth
		// follow the same rule.
		if (value < 0)
			value = 0;
		this.mediaPort = value;
	}

	public String getIp()
	{
		return ip.replace("https://", "").replace("http://", "");
	}

	public void setHttpsPort(int value)
	{
		if (value < 0)
			value = 0;
		this.httpsPort = value;
	}

	public void setIpcId(String value)
	{
		this.ipcId = value;
	}

	public void setHdrOn(boolean value)
	{
		this.hdrOn = value;
	}

	public String getDdns()
	{
		return this.ddns.replace("https://", "")
				.replace("http://", "");
	}

	public void setBandwidth(int value)
	{
		if (value < 0)
			value = 0;
		this.bandwidth = value;
	}

	public void setMac(String value)
	{
		// Locale.US keeps the uppercasing independent of the device locale, so letters such as i
		// do not map to locale-specific characters.
		this.mac = value == null ? "" : value.toUpperCase(Locale.US);
	}

	public void setLoginPending(boolean value)
	{
		this.loginPending = value;
	}

	public int getMediaPort()
	{
		return this.mediaPort;
	}

	public void setAddType(int value)
	{
		this.addType = value;
	}

	public void setUsername(String value)
	{
		this.username = value;
	}

	public void setConnected(boolean value)
	{
		this.connected = value;
	}

	public int getBandwidth()
	{
		return this.bandwidth;
	}

	public void setHasUserTag(int value)
	{
		this.hasUserTag = value;
	}

	public void setPassword(String value)
	{
		this.password = value;
	}

	public int getHttpsPort()
	{
		return this.httpsPort;
	}

	public void setType(int value)
	{
		this.type = value;
	}

	public void setUid(String value)
	{
		this.uid = value;
	}

	public String getMac()
	{
		return this.mac.toUpperCase(Locale.US);
	}

	public void setPrivilege(int value)
	{
		this.privilege = value;
	}

	public void setProductName(String value)
	{
		this.productName = value == null ? "" : value;
	}

	public String getIpcId()
	{
		return this.ipcId;
	}

	public void setHdrSupport(int value)
	{
		this.hdrSupport = value;
	}

	public boolean isOnline()
	{
		return this.online;
	}

	public void setStreamType(int value)
	{
		this.streamType = value;
	}

	public int getAddType()
	{
		return this.addType;
	}

	public void setHandle(int value)
	{
		this.handle = value;
	}

	public String getUsername()
	{
		return this.username;
	}

	public String getPassword()
	{
		return this.password;
	}

	public int getSeqNo()
	{
		return this.seqNo;
	}

	public int getHasUserTag()
	{
		return this.hasUserTag;
	}

	public boolean isAutoLogin()
	{
		return this.autoLogin;
	}

	public String getUid()
	{
		return this.uid;
	}

	public String getProductName()
	{
		return this.productName;
	}

	public int getType()
	{
		return this.type;
	}

	public int getPrivilege()
	{
		return this.privilege;
	}

	public DevState getStorageInfo()
	{
		return this.storageInfo;
	}

	public DevInfo getDevInfo()
	{
		return this.devInfo;
	}

	public ProductAllInfo getProductAllInfo()
	{
		return this.productAllInfo;
	}

	public int getHdrSupport()
	{
		return this.hdrSupport;
	}

	public int getStreamType()
	{
		return this.streamType;
	}
}
