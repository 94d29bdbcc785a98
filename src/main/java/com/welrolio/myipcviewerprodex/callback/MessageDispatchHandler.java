/*
 * Receives Message objects on the thread whose Looper was current when the handler was built, and
 * turns each one into a call on a single DataEventListener. The message's what code picks the
 * listener method, and its obj is passed on unchanged as the event payload. Codes outside the
 * switch are dropped without touching the listener.
 */
package com.welrolio.myipcviewerprodex.callback;

import android.os.Handler;
import android.os.Message;

import com.daltavia.sdk.EventID;
import com.daltavia.sdk.FosEvet_Data;

// Forwards SDK event messages to the listener, chosen by the message code.
public class MessageDispatchHandler extends Handler {

	/**
	 * Set once by the constructor and never replaced. Every matched event goes here, so a null
	 * listener fails only when a known code arrives.
	 */
	private DataEventListener listener;

	/**
	 * The no-argument Handler constructor binds to the calling thread's Looper. The handler must
	 * therefore be built on a thread that has a Looper, and every callback then runs on that
	 * thread.
	 */
	public MessageDispatchHandler(DataEventListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		// The cast runs before the code is checked, so msg.obj must be a FosEvet_Data or null for
		// every message, including codes the switch ignores. A null obj reaches the listener as
		// null.
		FosEvet_Data eventData = (FosEvet_Data) msg.obj;
		// Case labels must be compile-time constants, so two EventID entries that share a value
		// would stop this switch from compiling.
		switch (msg.what) {
		case EventID.RECORD_EVENT_CHG:
			listener.onRecordEventChanged(eventData);
			break;
		case EventID.VOLUME_EVENT_CHG:
			listener.onVolumeEventChanged(eventData);
			break;
		case EventID.WIFI_EVENT_CHG:
			listener.onWifiEventChanged(eventData);
			break;
		case EventID.IRCUT_EVENT_CHG:
			listener.onIrcutEventChanged(eventData);
			break;
		case EventID.PROTOCOL_VER:
			listener.onProtocolVersion(eventData);
			break;
		case EventID.PRESET_EVENT_CHG:
			listener.onPresetEventChanged(eventData);
			break;
		case EventID.CRUISE_EVENT_CHG:
			listener.onCruiseEventChanged(eventData);
			break;
		case EventID.MIRRORFLIP_EVENT_CHG:
			listener.onMirrorFlipEventChanged(eventData);
			break;
		case EventID.STREAMPARAM_EVENT_CHG:
			listener.onStreamParamEventChanged(eventData);
			break;
		case EventID.IMAGE_EVENT_CHG:
			listener.onImageEventChanged(eventData);
			break;
		case EventID.ALARM_EVENT_CHG:
			listener.onAlarmEventChanged(eventData);
			break;
		case EventID.PWRFREQ_EVENT_CHG:
			listener.onPowerFreqEventChanged(eventData);
			break;
		case EventID.STREAMTYPE_EVENT_CHG:
			listener.onStreamTypeEventChanged(eventData);
			break;
		case EventID.SUBSTREAMTYPE_EVENT_CHG:
			listener.onSubStreamTypeEventChanged(eventData);
			break;
		case EventID.SUBSTREAMPARAM_EVENT_CHG:
			listener.onSubStreamParamEventChanged(eventData);
			break;
		case EventID.NETSTATE_CONNECTERROR_EVENT_CHG:
			listener.onNetStateConnectError(eventData);
			break;
		case EventID.NETSTATE_RECONNECTRESULT:
			listener.onNetStateReconnectResult(eventData);
			break;
		case EventID.RECORD_ACHIEVE_FILE_MAXSIZE:
			listener.onRecordFileMaxSize(eventData);
			break;
		case EventID.RECORD_NO_ENOUGE_SPACE:
			listener.onRecordNoEnoughSpace(eventData);
			break;
		case EventID.RECORD_RESOLUTION_CHANGE:
			listener.onRecordResolutionChange(eventData);
			break;
		case EventID.RECORD_FILE_PATH_NOEXIST:
			listener.onRecordFilePathNotExist(eventData);
			break;
		case EventID.RECORD_UNKNOW:
			listener.onRecordUnknown(eventData);
			break;
		case EventID.MUSIC_STATE_CHG:
			listener.onMusicStateChanged(eventData);
			break;
		case EventID.MUSIC_FORMAT_ERR:
			listener.onMusicFormatError(eventData);
			break;
		case EventID.MUSIC_PLAY_MODE_CHG:
			listener.onMusicPlayModeChanged(eventData);
			break;
		case EventID.MUSIC_DORMANT_TIME_CHG:
			listener.onMusicDormantTimeChanged(eventData);
			break;
		case EventID.MUSIC_PATH_CHG:
			listener.onMusicPathChanged(eventData);
			break;
		case EventID.MUSIC_LISTS_CHG:
			listener.onMusicListsChanged(eventData);
			break;
		case EventID.CGI_ONLINE_UPGRADE_STATE:
			listener.onCgiOnlineUpgradeState(eventData);
			break;
		case EventID.GET_ALL_PRODUCT_INFO:
			listener.onGetAllProductInfo(eventData);
			break;
		case EventID.ALL_EVENT_QUIT:
			listener.onAllEventQuit(eventData);
			break;
		default:
			break;
		}
		// The base Handler implementation of handleMessage is empty, so this call adds no
		// behaviour to the dispatch above.
		super.handleMessage(msg);
	}
}
