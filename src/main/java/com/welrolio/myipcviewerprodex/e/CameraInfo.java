package com.welrolio.myipcviewerprodex.e;

import com.daltavia.sdk.DevInfo;
import com.daltavia.sdk.DevState;
import com.daltavia.sdk.ProductAllInfo;

import java.util.Locale;

public class CameraInfo
{
	public static int STREAM_FLAG_RECORD = 1;
	public static int STREAM_FLAG_PLAYBACK = 2;
	public static int STREAM_FLAG_THIRD = 16;
	public static int STREAM_FLAG_SUB = 32;
	public static int STREAM_FLAG_MAIN = 48;
	public static int STREAM_FLAG_NONE = 0;

	private int channelId = -1;
	private String name = "";
	private int port = 0;
	private String serverAddress = "";
	private String mediaAddress = "";
	private int downloadLimit = 0;
	private int uploadLimit = 0;
	private String productModel = "";
	private String token = "";
	private boolean enabled = false;
	private int sequence = 0;
	private String userName = "";
	private String password = "";
	private String serialNumber = "";
	private String firmwareVersion = "";
	private int deviceType = 0;
	private volatile int statusCode = 0;
	private boolean needRefresh = false;
	private int retryCount = 0;
	private boolean autoLogin = false;
	private DevState devState = null;
	private DevInfo devInfo = null;
	private ProductAllInfo productInfo = null;
	private int videoQuality = STREAM_FLAG_PLAYBACK;
	private int selectedIndex = -1;
	private boolean searching = false;
	private int bandwidth = 0;
	private int pageIndex = -1;
	private boolean busy = false;
	private boolean playing = false;

	public CameraInfo()
	{
	}

	public CameraInfo(int camera)
	{
		this.channelId = camera;
	}

	public boolean isSearching()
	{
		return searching;
	}

	public boolean isNeedRefresh()
	{
		return needRefresh;
	}

	public int getPageIndex()
	{
		return pageIndex;
	}

	public boolean isBusy()
	{
		return busy;
	}

	public boolean isPlaying()
	{
		return playing;
	}

	public CameraInfo copy()
	{
		CameraInfo result = new CameraInfo();
		result.setVideoQuality(getVideoQuality());
		result.setChannelId(getChannelId());
		result.setMediaAddress(getMediaAddress());
		result.setDevInfo(getDevInfo());
		result.setDevState(getDevState());
		result.setStatusCode(getStatusCode());
		result.setDeviceType(getDeviceType());
		result.setDownloadLimit(getDownloadLimit());
		result.setBandwidth(getBandwidth());
		result.setServerAddress(getServerAddress());
		result.setFirmwareVersion(getFirmwareVersion());
		result.setRetryCount(getRetryCount());
		result.setAutoLogin(isAutoLogin());
		result.setUserName(getUserName());
		result.setPassword(getPassword());
		result.setToken(getToken());
		result.setUploadLimit(getUploadLimit());
		result.setName(getName());
		result.setEnabled(isEnabled());
		result.setSelectedIndex(getSelectedIndex());
		result.setProductInfo(getProductInfo());
		result.setSerialNumber(getSerialNumber());
		result.setSearching(isSearching());
		result.setSequence(getSequence());
		result.setPort(getPort());
		result.setProductModel(getProductModel());
		result.setNeedRefresh(isNeedRefresh());
		result.setPlaying(playing);
		return result;
	}

	public void setChannelId(int value)
	{
		this.channelId = value;
	}

	public void setDevInfo(DevInfo value)
	{
		this.devInfo = value;
	}

	public void setDevState(DevState value)
	{
		this.devState = value;
	}

	public void setProductInfo(ProductAllInfo value)
	{
		this.productInfo = value;
	}

	public void setName(String value)
	{
		this.name = value;
	}

	public void setEnabled(boolean value)
	{
		this.enabled = value;
	}

	public String getName()
	{
		return this.name;
	}

	public void setPort(int value)
	{
		this.port = value;
	}

	public void setServerAddress(String value)
	{
		this.serverAddress = value;
	}

	public void setAutoLogin(boolean value)
	{
		this.autoLogin = value;
	}

	public int getPort()
	{
		return this.port;
	}

	public void setMediaAddress(String value)
	{
		this.mediaAddress = value;
	}

	public void setNeedRefresh(boolean value)
	{
		this.needRefresh = value;
	}

	public void setDownloadLimit(int value)
	{
		if (value < 0)
			value = 0;
		this.downloadLimit = value;
	}

	public String getServerAddress()
	{
		return serverAddress.replace("https://", "").replace("http://", "");
	}

	public void setUploadLimit(int value)
	{
		if (value < 0)
			value = 0;
		this.uploadLimit = value;
	}

	public void setToken(String value)
	{
		this.token = value;
	}

	public void setSearching(boolean value)
	{
		this.searching = value;
	}

	public String getMediaAddress()
	{
		return this.mediaAddress.replace("https://", "")
				.replace("http://", "");
	}

	public void setBandwidth(int value)
	{
		if (value < 0)
			value = 0;
		this.bandwidth = value;
	}

	public void setProductModel(String value)
	{
		this.productModel = value.toUpperCase(Locale.US);
	}

	public void setBusy(boolean value)
	{
		this.busy = value;
	}

	public int getDownloadLimit()
	{
		return this.downloadLimit;
	}

	public void setSequence(int value)
	{
		this.sequence = value;
	}

	public void setUserName(String value)
	{
		this.userName = value;
	}

	public void setPlaying(boolean value)
	{
		this.playing = value;
	}

	public int getBandwidth()
	{
		return this.bandwidth;
	}

	public void setRetryCount(int value)
	{
		this.retryCount = value;
	}

	public void setPassword(String value)
	{
		this.password = value;
	}

	public int getUploadLimit()
	{
		return this.uploadLimit;
	}

	public void setDeviceType(int value)
	{
		this.deviceType = value;
	}

	public void setSerialNumber(String value)
	{
		this.serialNumber = value;
	}

	public String getProductModel()
	{
		return this.productModel.toUpperCase(Locale.US);
	}

	public void setStatusCode(int value)
	{
		this.statusCode = value;
	}

	public void setFirmwareVersion(String value)
	{
		this.firmwareVersion = value;
	}

	public String getToken()
	{
		return this.token;
	}

	public void setSelectedIndex(int value)
	{
		this.selectedIndex = value;
	}

	public boolean isEnabled()
	{
		return this.enabled;
	}

	public void setVideoQuality(int value)
	{
		this.videoQuality = value;
	}

	public int getSequence()
	{
		return this.sequence;
	}

	public void setPageIndex(int value)
	{
		this.pageIndex = value;
	}

	public String getUserName()
	{
		return this.userName;
	}

	public String getPassword()
	{
		return this.password;
	}

	public int getChannelId()
	{
		return this.channelId;
	}

	public int getRetryCount()
	{
		return this.retryCount;
	}

	public boolean isAutoLogin()
	{
		return this.autoLogin;
	}

	public String getSerialNumber()
	{
		return this.serialNumber;
	}

	public String getFirmwareVersion()
	{
		return this.firmwareVersion;
	}

	public int getDeviceType()
	{
		return this.deviceType;
	}

	public int getStatusCode()
	{
		return this.statusCode;
	}

	public DevState getDevState()
	{
		return this.devState;
	}

	public DevInfo getDevInfo()
	{
		return this.devInfo;
	}

	public ProductAllInfo getProductInfo()
	{
		return this.productInfo;
	}

	public int getSelectedIndex()
	{
		return this.selectedIndex;
	}

	public int getVideoQuality()
	{
		return this.videoQuality;
	}
}
