package com.welrolio.myipcviewerprodex.callback;

import android.os.Handler;
import android.os.Message;

import com.daltavia.sdk.FosEvet_Data;

// Forwards SDK event messages to the listener, chosen by the message code.
public class MessageDispatchHandler extends Handler {

	private DataEventListener listener;

	public MessageDispatchHandler(DataEventListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		FosEvet_Data eventData = (FosEvet_Data) msg.obj;
		switch (msg.what) {
		case 0:
			listener.onRecordEventChanged(eventData);
			break;
		case 1:
			listener.onVolumeEventChanged(eventData);
			break;
		case 2:
			listener.onWifiEventChanged(eventData);
			break;
		case 3:
			listener.onIrcutEventChanged(eventData);
			break;
		case 4:
			listener.onProtocolVersion(eventData);
			break;
		case 5:
			listener.onPresetEventChanged(eventData);
			break;
		case 6:
			listener.onCruiseEventChanged(eventData);
			break;
		case 7:
			listener.onMirrorFlipEventChanged(eventData);
			break;
		case 8:
			listener.onStreamParamEventChanged(eventData);
			break;
		case 9:
			listener.onImageEventChanged(eventData);
			break;
		case 10:
			listener.onAlarmEventChanged(eventData);
			break;
		case 11:
			listener.onPowerFreqEventChanged(eventData);
			break;
		case 12:
			listener.onStreamTypeEventChanged(eventData);
			break;
		case 13:
			listener.onSubStreamTypeEventChanged(eventData);
			break;
		case 14:
			listener.onSubStreamParamEventChanged(eventData);
			break;
		case 15:
			listener.onNetStateConnectError(eventData);
			break;
		case 16:
			listener.onNetStateReconnectResult(eventData);
			break;
		case 256:
			listener.onRecordFileMaxSize(eventData);
			break;
		case 257:
			listener.onRecordNoEnoughSpace(eventData);
			break;
		case 258:
			listener.onRecordResolutionChange(eventData);
			break;
		case 259:
			listener.onRecordFilePathNotExist(eventData);
			break;
		case 260:
			listener.onRecordUnknown(eventData);
			break;
		case 512:
			listener.onMusicStateChanged(eventData);
			break;
		case 513:
			listener.onMusicFormatError(eventData);
			break;
		case 514:
			listener.onMusicPlayModeChanged(eventData);
			break;
		case 515:
			listener.onMusicDormantTimeChanged(eventData);
			break;
		case 516:
			listener.onMusicPathChanged(eventData);
			break;
		case 517:
			listener.onMusicListsChanged(eventData);
			break;
		case 769:
			listener.onCgiOnlineUpgradeState(eventData);
			break;
		case 779:
			listener.onGetAllProductInfo(eventData);
			break;
		case 781:
			listener.onAllEventQuit(eventData);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
