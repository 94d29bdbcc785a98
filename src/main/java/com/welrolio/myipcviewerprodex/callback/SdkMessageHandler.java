package com.welrolio.myipcviewerprodex.callback;

import android.os.Handler;
import android.os.Message;

import com.daltavia.sdk.FosResult;

// Hands SDK results to the listener: msg.arg1 is the request type, msg.what the FosResult code.
// Messages with arg1 0 (the screens' own UI codes) or an unknown type pass through untouched.
public class SdkMessageHandler extends Handler {

	private MessageListener listener;

	public SdkMessageHandler(MessageListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		boolean ok = msg.what == FosResult.FOSCMDRET_OK;
		switch (msg.arg1) {
		case 5:
			switch (msg.what) {
			case FosResult.FOSCMDRET_OK:
				listener.onLoginSuccess(msg);
				break;
			case FosResult.FOSUSRRET_USRNAMEORPWD_ERR:
				listener.onLoginUserOrPwdError(msg);
				break;
			case FosResult.FOSCMDRET_EXCEEDMAXUSR:
				listener.onLoginExceedMaxUser(msg);
				break;
			case FosResult.FOSCMDRET_NO_PERMITTION:
				listener.onLoginNoPermission(msg);
				break;
			case FosResult.FOSCMDRET_NOONLINE:
				listener.onLoginOffline(msg);
				break;
			case FosResult.FOSCMDRET_ACCESSDENY:
				listener.onLoginRefused(msg);
				break;
			case FosResult.FOSCMDRET_TIMEOUT:
				listener.onLoginTimeout(msg);
				break;
			default:
				listener.onLoginFail(msg);
				break;
			}
			break;
		case 8:
			if (ok) {
				listener.onDiscoverySucc(msg);
			} else {
				listener.onDiscoveryFail(msg);
			}
			break;
		case 9:
			if (ok) {
				listener.onOpenVideoSuccess(msg);
			} else {
				listener.onOpenVideoFail(msg);
			}
			break;
		case 11:
			if (ok) {
				listener.onOpenAudioSuccess(msg);
			} else {
				listener.onOpenAudioFail(msg);
			}
			break;
		case 12:
			if (ok) {
				listener.onCloseAudioSuccess(msg);
			} else {
				listener.onCloseAudioFail(msg);
			}
			break;
		case 13:
			if (ok) {
				listener.onOpenTalkSuccess(msg);
			} else {
				listener.onOpenTalkFail(msg);
			}
			break;
		case 14:
			if (ok) {
				listener.onCloseTalkSuccess(msg);
			} else {
				listener.onCloseTalkFail(msg);
			}
			break;
		case 16:
			if (ok) {
				listener.onSnapSuccess(msg);
			} else {
				listener.onSnapFail(msg);
			}
			break;
		case 17:
			if (ok) {
				listener.onStartRecordSuccess(msg);
			} else {
				listener.onStartRecordFail(msg);
			}
			break;
		case 18:
			if (ok) {
				listener.onStopRecordSuccess(msg);
			} else {
				listener.onStopRecordFail(msg);
			}
			break;
		case 30:
			if (ok) {
				listener.onModifyDeviceSuccess(msg);
			} else {
				listener.onModifyDeviceFail(msg);
			}
			break;
		case 35:
			if (ok) {
				listener.onSetMirrorSuccess(msg);
			} else {
				listener.onSetMirrorFail(msg);
			}
			break;
		case 36:
			if (ok) {
				listener.onSetFlipSuccess(msg);
			} else {
				listener.onSetFlipFail(msg);
			}
			break;
		case 45:
			if (ok) {
				listener.onSetHdSdSuccess(msg);
			} else {
				listener.onSetHdSdFail(msg);
			}
			break;
		case 48:
			if (ok) {
				listener.onGetHdSdSuccess(msg);
			} else {
				listener.onGetHdSdFail(msg);
			}
			break;
		case 73:
			if (ok) {
				listener.onGetIoAlarmConfigSuccess(msg);
			} else {
				listener.onGetIoAlarmConfigFail(msg);
			}
			break;
		case 74:
			if (ok) {
				listener.onSetIoAlarmConfigSuccess(msg);
			} else {
				listener.onSetIoAlarmConfigFail(msg);
			}
			break;
		case 75:
			if (ok) {
				listener.onClearIoAlarmSuccess(msg);
			} else {
				listener.onClearIoAlarmFail(msg);
			}
			break;
		case 76:
			if (ok) {
				listener.onGetAudioAlarmConfigSuccess(msg);
			} else {
				listener.onGetAudioAlarmConfigFail(msg);
			}
			break;
		case 77:
			if (ok) {
				listener.onSetAudioAlarmConfigSuccess(msg);
			} else {
				listener.onSetAudioAlarmConfigFail(msg);
			}
			break;
		case 78:
			if (ok) {
				listener.onGetVolumeSuccess(msg);
			} else {
				listener.onGetVolumeFail(msg);
			}
			break;
		case 85:
			if (ok) {
				listener.onGetMotionConfigSuccess(msg);
			} else {
				listener.onGetMotionConfigFail(msg);
			}
			break;
		case 86:
			if (ok) {
				listener.onSetMotionConfigSuccess(msg);
			} else {
				listener.onSetMotionConfigFail(msg);
			}
			break;
		case 117:
			if (ok) {
				listener.onAddPresetPointSuccess(msg);
			} else {
				listener.onAddPresetPointFail(msg);
			}
			break;
		case 118:
			if (ok) {
				listener.onDeletePresetPointSuccess(msg);
			} else {
				listener.onDeletePresetPointFail(msg);
			}
			break;
		case 120:
			if (ok) {
				listener.onGetPresetPointListSuccess(msg);
			} else {
				listener.onGetPresetPointListFail(msg);
			}
			break;
		case 121:
			if (ok) {
				listener.onGetCruiseMapListSuccess(msg);
			} else {
				listener.onGetCruiseMapListFail(msg);
			}
			break;
		case 126:
			if (ok) {
				listener.onGetDevInfoSucc(msg);
			} else {
				listener.onGetDevInfoFail(msg);
			}
			break;
		case 127:
			if (ok) {
				listener.onGetProductAllInfoSuccess(msg);
			} else {
				listener.onGetProductAllInfoFail(msg);
			}
			break;
		case 128:
			if (ok) {
				listener.onGetDevStateSuccess(msg);
			} else {
				listener.onGetDevStateFail(msg);
			}
			break;
		case 129:
			if (ok) {
				listener.onSetSystemTimeSuccess(msg);
			} else {
				listener.onSetSystemTimeFail(msg);
			}
			break;
		case 130:
			if (ok) {
				listener.onGetSystemTimeSuccess(msg);
			} else {
				listener.onGetSystemTimeFail(msg);
			}
			break;
		case 131:
			if (ok) {
				listener.onOpenInfraLedSuccess(msg);
			} else {
				listener.onOpenInfraLedFail(msg);
			}
			break;
		case 132:
			if (ok) {
				listener.onCloseInfraLedSuccess(msg);
			} else {
				listener.onCloseInfraLedFail(msg);
			}
			break;
		case 133:
			if (ok) {
				listener.onGetInfraLedConfigSuccess(msg);
			} else {
				listener.onGetInfraLedConfigFail(msg);
			}
			break;
		case 134:
			if (ok) {
				listener.onSetInfraLedConfigSuccess(msg);
			} else {
				listener.onSetInfraLedConfigFail(msg);
			}
			break;
		case 135:
			if (ok) {
				listener.onGetScheduleInfraLedConfigSuccess(msg);
			} else {
				listener.onGetScheduleInfraLedConfigFail(msg);
			}
			break;
		case 136:
			if (ok) {
				listener.onSetScheduleInfraLedConfigSuccess(msg);
			} else {
				listener.onSetScheduleInfraLedConfigFail(msg);
			}
			break;
		case 156:
			if (ok) {
				listener.onGetTemperatureAlarmConfigSuccess(msg);
			} else {
				listener.onGetTemperatureAlarmConfigFail(msg);
			}
			break;
		case 157:
			if (ok) {
				listener.onSetTemperatureAlarmConfigSuccess(msg);
			} else {
				listener.onSetTemperatureAlarmConfigFail(msg);
			}
			break;
		case 159:
			if (ok) {
				listener.onGetHumidityConfigSuccess(msg);
			} else {
				listener.onGetHumidityConfigFail(msg);
			}
			break;
		case 160:
			if (ok) {
				listener.onSetHumidityConfigSuccess(msg);
			} else {
				listener.onSetHumidityConfigFail(msg);
			}
			break;
		case 162:
			if (ok) {
				listener.onSetNightLightSuccess(msg);
			} else {
				listener.onSetNightLightFail(msg);
			}
			break;
		case 167:
			if (ok) {
				listener.onSetWifiSuccess(msg);
			} else {
				listener.onSetWifiFail(msg);
			}
			break;
		case 168:
			if (ok) {
				listener.onGetWifiConfigSuccess(msg);
			} else {
				listener.onGetWifiConfigFail(msg);
			}
			break;
		case 173:
			if (ok) {
				listener.onGetDDNSConfigSucc(msg);
			} else {
				listener.onGetDDNSConfigFail(msg);
			}
			break;
		case 178:
			if (ok) {
				listener.onGetSmtpConfigSuccess(msg);
			} else {
				listener.onGetSmtpConfigFailed(msg);
			}
			break;
		case 179:
			if (ok) {
				listener.onSetSmtpConfigSuccess(msg);
			} else {
				listener.onSetSmtpConfigFailed(msg);
			}
			break;
		case 180:
			if (ok) {
				listener.onSmtpTestSuccess(msg);
			} else {
				listener.onSmtpTestFailed(msg);
			}
			break;
		case 186:
			if (ok) {
				listener.onGetP2PInfoSucc(msg);
			} else {
				listener.onGetP2PInfoFail(msg);
			}
			break;
		case 204:
			if (ok) {
				listener.onGetMusicPlayStateSuccess(msg);
			} else {
				listener.onGetMusicPlayStateFail(msg);
			}
			break;
		case 205:
			if (ok) {
				listener.onPlayMusicSuccess(msg);
			} else {
				listener.onPlayMusicFail(msg);
			}
			break;
		case 207:
			if (ok) {
				listener.onStopMusicSuccess(msg);
			} else {
				listener.onStopMusicFail(msg);
			}
			break;
		case 209:
			if (ok) {
				listener.onGetCloudConfigSuccess(msg);
			} else {
				listener.onGetCloudConfigFail(msg);
			}
			break;
		case 210:
			if (ok) {
				listener.onSetCloudConfigSuccess(msg);
			} else {
				listener.onSetCloudConfigFail(msg);
			}
			break;
		case 224:
			if (ok) {
				listener.onSetVolumeSuccess(msg);
			} else {
				listener.onSetVolumeFail(msg);
			}
			break;
		case 225:
			if (ok) {
				listener.onGetNightLightStateSuccess(msg);
			}
			break;
		case 226:
			if (ok) {
				listener.onSetLedSuccess(msg);
			} else {
				listener.onSetLedFail(msg);
			}
			break;
		case 227:
			if (ok) {
				listener.onGetLedStateSuccess(msg);
			}
			break;
		case 231:
			if (ok) {
				listener.onGetOsdSettingSuccess(msg);
			} else {
				listener.onGetOsdSettingFail(msg);
			}
			break;
		case 232:
			if (ok) {
				listener.onSetOsdSettingSuccess(msg);
			} else {
				listener.onSetOsdSettingFail(msg);
			}
			break;
		case 233:
			if (ok) {
				listener.onGetHdrModeSuccess(msg);
			} else {
				listener.onGetHdrModeFail(msg);
			}
			break;
		case 234:
			if (ok) {
				listener.onSetHdrModeSuccess(msg);
			} else {
				listener.onSetHdrModeFail(msg);
			}
			break;
		case 235:
			if (ok) {
				listener.onGetMotionConfig1Success(msg);
			} else {
				listener.onGetMotionConfig1Fail(msg);
			}
			break;
		case 236:
			if (ok) {
				listener.onSetMotionConfig1Success(msg);
			} else {
				listener.onSetMotionConfig1Fail(msg);
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
