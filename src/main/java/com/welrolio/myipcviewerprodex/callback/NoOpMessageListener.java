/*
 * Implements every MessageListener callback as an empty method, so any message handed to it is
 * ignored. A subclass can extend it and override only the callbacks it cares about instead of
 * writing every method of the interface. No state is kept and no call order matters, because none
 * of the methods reads msg or has side effects.
 */
package com.welrolio.myipcviewerprodex.callback;

import android.os.Message;

// Empty implementation of every MessageListener callback.
public class NoOpMessageListener implements MessageListener {

	/**
	 * Like the other letter-suffixed methods, this one drops msg. This class gives these methods
	 * no behaviour to rely on.
	 */
	@Override
	public void handleMessageA(Message msg) {
	}

	@Override
	public void handleMessageB(Message msg) {
	}

	/**
	 * Success and failure come through separate methods, so overriding only one of them leaves the
	 * other empty and its messages ignored.
	 */
	@Override
	public void onOpenAudioSuccess(Message msg) {
	}

	@Override
	public void onOpenAudioFail(Message msg) {
	}

	@Override
	public void onCloseAudioSuccess(Message msg) {
	}

	@Override
	public void onCloseAudioFail(Message msg) {
	}

	/**
	 * The talk methods are separate from the audio methods above, so overriding an audio callback
	 * has no effect on these.
	 */
	@Override
	public void onOpenTalkSuccess(Message msg) {
	}

	@Override
	public void onOpenTalkFail(Message msg) {
	}

	@Override
	public void onCloseTalkSuccess(Message msg) {
	}

	@Override
	public void onCloseTalkFail(Message msg) {
	}

	@Override
	public void handleMessageK(Message msg) {
	}

	@Override
	public void handleMessageL(Message msg) {
	}

	/**
	 * This is distinct from onSnapPictureSuccess further down. A subclass that overrides one of
	 * them does not receive calls made to the other.
	 */
	@Override
	public void onSnapSuccess(Message msg) {
	}

	@Override
	public void onSnapFail(Message msg) {
	}

	/**
	 * Starting and stopping a recording each have their own success and fail methods, four in all,
	 * and all of them are empty here.
	 */
	@Override
	public void onStartRecordSuccess(Message msg) {
	}

	@Override
	public void onStartRecordFail(Message msg) {
	}

	@Override
	public void onStopRecordSuccess(Message msg) {
	}

	@Override
	public void onStopRecordFail(Message msg) {
	}

	@Override
	public void handleMessageS(Message msg) {
	}

	@Override
	public void handleMessageT(Message msg) {
	}

	@Override
	public void handleMessageU(Message msg) {
	}

	@Override
	public void handleMessageV(Message msg) {
	}

	@Override
	public void handleMessageW(Message msg) {
	}

	@Override
	public void handleMessageX(Message msg) {
	}

	@Override
	public void handleMessageY(Message msg) {
	}

	@Override
	public void handleMessageZ(Message msg) {
	}

	@Override
	public void handleMessageLowerA(Message msg) {
	}

	/**
	 * Flip and mirror (onSetMirrorSuccess below) are separate methods, so each one whose result
	 * the subclass needs must be overridden.
	 */
	@Override
	public void onSetFlipSuccess(Message msg) {
	}

	@Override
	public void onSetFlipFail(Message msg) {
	}

	@Override
	public void handleMessageLowerAC(Message msg) {
	}

	@Override
	public void handleMessageLowerAD(Message msg) {
	}

	@Override
	public void handleMessageLowerAE(Message msg) {
	}

	@Override
	public void handleMessageLowerAF(Message msg) {
	}

	@Override
	public void handleMessageLowerAG(Message msg) {
	}

	@Override
	public void handleMessageLowerAH(Message msg) {
	}

	@Override
	public void handleMessageLowerAI(Message msg) {
	}

	@Override
	public void handleMessageLowerAJ(Message msg) {
	}

	@Override
	public void handleMessageLowerAK(Message msg) {
	}

	@Override
	public void handleMessageLowerAL(Message msg) {
	}

	@Override
	public void handleMessageLowerAM(Message msg) {
	}

	@Override
	public void handleMessageLowerAN(Message msg) {
	}

	@Override
	public void handleMessageLowerAO(Message msg) {
	}

	@Override
	public void handleMessageLowerAP(Message msg) {
	}

	@Override
	public void handleMessageLowerAQ(Message msg) {
	}

	@Override
	public void handleMessageLowerAR(Message msg) {
	}

	/**
	 * Setting and reading the HD/SD value are separate pairs. The read pair is onGetHdSdSuccess
	 * and onGetHdSdFail below.
	 */
	@Override
	public void onSetHdSdSuccess(Message msg) {
	}

	@Override
	public void onSetHdSdFail(Message msg) {
	}

	@Override
	public void handleMessageLowerAU(Message msg) {
	}

	@Override
	public void handleMessageLowerAV(Message msg) {
	}

	@Override
	public void handleMessageLowerAW(Message msg) {
	}

	@Override
	public void handleMessageLowerAX(Message msg) {
	}

	@Override
	public void onGetHdSdSuccess(Message msg) {
	}

	@Override
	public void onGetHdSdFail(Message msg) {
	}

	@Override
	public void handleMessageLowerAa(Message msg) {
	}

	@Override
	public void handleMessageLowerAb(Message msg) {
	}

	@Override
	public void handleMessageLowerAc(Message msg) {
	}

	@Override
	public void handleMessageLowerAd(Message msg) {
	}

	@Override
	public void handleMessageLowerAe(Message msg) {
	}

	@Override
	public void handleMessageLowerAf(Message msg) {
	}

	@Override
	public void handleMessageLowerAg(Message msg) {
	}

	@Override
	public void handleMessageLowerAh(Message msg) {
	}

	@Override
	public void handleMessageLowerAi(Message msg) {
	}

	@Override
	public void handleMessageLowerAj(Message msg) {
	}

	@Override
	public void handleMessageLowerAk(Message msg) {
	}

	@Override
	public void handleMessageLowerAl(Message msg) {
	}

	@Override
	public void handleMessageLowerAm(Message msg) {
	}

	@Override
	public void handleMessageLowerAn(Message msg) {
	}

	/**
	 * An empty body returns at once, so the caller carries on as if the result had been handled.
	 * Nothing is logged or recorded.
	 */
	@Override
	public void onModifyDeviceSuccess(Message msg) {
	}

	@Override
	public void onModifyDeviceFail(Message msg) {
	}

	@Override
	public void handleMessageLowerAq(Message msg) {
	}

	@Override
	public void handleMessageLowerAr(Message msg) {
	}

	@Override
	public void handleMessageLowerAs(Message msg) {
	}

	@Override
	public void handleMessageLowerAt(Message msg) {
	}

	@Override
	public void handleMessageLowerAu(Message msg) {
	}

	@Override
	public void handleMessageLowerAv(Message msg) {
	}

	@Override
	public void handleMessageLowerAw(Message msg) {
	}

	@Override
	public void handleMessageLowerAx(Message msg) {
	}

	/**
	 * This pairs with onSetMirrorFail. The read side, onGetMirrorSuccess, has no matching fail
	 * method in this class.
	 */
	@Override
	public void onSetMirrorSuccess(Message msg) {
	}

	@Override
	public void onSetMirrorFail(Message msg) {
	}

	@Override
	public void handleMessageLowerB(Message msg) {
	}

	@Override
	public void handleMessageLowerBA(Message msg) {
	}

	@Override
	public void handleMessageLowerBB(Message msg) {
	}

	@Override
	public void handleMessageLowerBC(Message msg) {
	}

	@Override
	public void handleMessageLowerBD(Message msg) {
	}

	@Override
	public void handleMessageLowerBE(Message msg) {
	}

	@Override
	public void handleMessageLowerBF(Message msg) {
	}

	@Override
	public void handleMessageLowerBG(Message msg) {
	}

	@Override
	public void handleMessageLowerBH(Message msg) {
	}

	@Override
	public void handleMessageLowerBI(Message msg) {
	}

	@Override
	public void handleMessageLowerBJ(Message msg) {
	}

	@Override
	public void handleMessageLowerBK(Message msg) {
	}

	@Override
	public void handleMessageLowerBL(Message msg) {
	}

	@Override
	public void handleMessageLowerBM(Message msg) {
	}

	@Override
	public void handleMessageLowerBN(Message msg) {
	}

	@Override
	public void handleMessageLowerBO(Message msg) {
	}

	@Override
	public void handleMessageLowerBP(Message msg) {
	}

	@Override
	public void handleMessageLowerBQ(Message msg) {
	}

	@Override
	public void handleMessageLowerBR(Message msg) {
	}

	@Override
	public void handleMessageLowerBS(Message msg) {
	}

	@Override
	public void handleMessageLowerBT(Message msg) {
	}

	@Override
	public void handleMessageLowerBU(Message msg) {
	}

	@Override
	public void handleMessageLowerBV(Message msg) {
	}

	/**
	 * The IO alarm has get, set and clear pairs; the clear pair is onClearIoAlarmSuccess and
	 * onClearIoAlarmFail further down. All of them are empty.
	 */
	@Override
	public void onGetIoAlarmConfigSuccess(Message msg) {
	}

	@Override
	public void onGetIoAlarmConfigFail(Message msg) {
	}

	@Override
	public void onSetIoAlarmConfigSuccess(Message msg) {
	}

	@Override
	public void onSetIoAlarmConfigFail(Message msg) {
	}

	@Override
	public void handleMessageLowerBa(Message msg) {
	}

	@Override
	public void handleMessageLowerBb(Message msg) {
	}

	@Override
	public void handleMessageLowerBc(Message msg) {
	}

	@Override
	public void handleMessageLowerBd(Message msg) {
	}

	@Override
	public void handleMessageLowerBe(Message msg) {
	}

	@Override
	public void handleMessageLowerBf(Message msg) {
	}

	@Override
	public void handleMessageLowerBg(Message msg) {
	}

	@Override
	public void handleMessageLowerBh(Message msg) {
	}

	@Override
	public void handleMessageLowerBi(Message msg) {
	}

	@Override
	public void handleMessageLowerBj(Message msg) {
	}

	@Override
	public void handleMessageLowerBk(Message msg) {
	}

	@Override
	public void handleMessageLowerBl(Message msg) {
	}

	@Override
	public void handleMessageLowerBm(Message msg) {
	}

	@Override
	public void handleMessageLowerBn(Message msg) {
	}

	@Override
	public void handleMessageLowerBo(Message msg) {
	}

	@Override
	public void handleMessageLowerBp(Message msg) {
	}

	@Override
	public void handleMessageLowerBq(Message msg) {
	}

	@Override
	public void handleMessageLowerBr(Message msg) {
	}

	@Override
	public void handleMessageLowerBs(Message msg) {
	}

	@Override
	public void handleMessageLowerBt(Message msg) {
	}

	@Override
	public void handleMessageLowerBu(Message msg) {
	}

	@Override
	public void handleMessageLowerBv(Message msg) {
	}

	@Override
	public void handleMessageLowerBw(Message msg) {
	}

	@Override
	public void handleMessageLowerBx(Message msg) {
	}

	@Override
	public void handleMessageLowerBy(Message msg) {
	}

	@Override
	public void handleMessageLowerBz(Message msg) {
	}

	@Override
	public void handleMessageLowerC(Message msg) {
	}

	@Override
	public void handleMessageLowerCA(Message msg) {
	}

	@Override
	public void handleMessageLowerCB(Message msg) {
	}

	@Override
	public void handleMessageLowerCC(Message msg) {
	}

	@Override
	public void handleMessageLowerCD(Message msg) {
	}

	@Override
	public void handleMessageLowerCE(Message msg) {
	}

	@Override
	public void handleMessageLowerCF(Message msg) {
	}

	@Override
	public void handleMessageLowerCG(Message msg) {
	}

	@Override
	public void handleMessageLowerCH(Message msg) {
	}

	@Override
	public void handleMessageLowerCI(Message msg) {
	}

	@Override
	public void handleMessageLowerCJ(Message msg) {
	}

	@Override
	public void handleMessageLowerCK(Message msg) {
	}

	@Override
	public void handleMessageLowerCL(Message msg) {
	}

	@Override
	public void handleMessageLowerCM(Message msg) {
	}

	@Override
	public void handleMessageLowerCN(Message msg) {
	}

	@Override
	public void handleMessageLowerCO(Message msg) {
	}

	@Override
	public void handleMessageLowerCP(Message msg) {
	}

	@Override
	public void handleMessageLowerCQ(Message msg) {
	}

	@Override
	public void handleMessageLowerCR(Message msg) {
	}

	@Override
	public void handleMessageLowerCS(Message msg) {
	}

	@Override
	public void handleMessageLowerCT(Message msg) {
	}

	@Override
	public void handleMessageLowerCU(Message msg) {
	}

	@Override
	public void handleMessageLowerCV(Message msg) {
	}

	@Override
	public void handleMessageLowerCW(Message msg) {
	}

	@Override
	public void handleMessageLowerCX(Message msg) {
	}

	@Override
	public void handleMessageLowerCY(Message msg) {
	}

	@Override
	public void handleMessageLowerCZ(Message msg) {
	}

	@Override
	public void onClearIoAlarmSuccess(Message msg) {
	}

	@Override
	public void onClearIoAlarmFail(Message msg) {
	}

	/**
	 * Getting and setting the audio alarm config use separate pairs, and none of them shares code
	 * with the IO alarm methods.
	 */
	@Override
	public void onGetAudioAlarmConfigSuccess(Message msg) {
	}

	@Override
	public void onGetAudioAlarmConfigFail(Message msg) {
	}

	@Override
	public void onSetAudioAlarmConfigSuccess(Message msg) {
	}

	@Override
	public void onSetAudioAlarmConfigFail(Message msg) {
	}

	/**
	 * Volume reads come in here. Writes use onSetVolumeSuccess, onSetVolumeFail and
	 * onSetAudioVolumeFail, which are separate methods.
	 */
	@Override
	public void onGetVolumeSuccess(Message msg) {
	}

	@Override
	public void onGetVolumeFail(Message msg) {
	}

	@Override
	public void handleMessageLowerCi(Message msg) {
	}

	@Override
	public void handleMessageLowerCj(Message msg) {
	}

	@Override
	public void handleMessageLowerCk(Message msg) {
	}

	@Override
	public void handleMessageLowerCl(Message msg) {
	}

	@Override
	public void handleMessageLowerCm(Message msg) {
	}

	@Override
	public void handleMessageLowerCn(Message msg) {
	}

	@Override
	public void handleMessageLowerCo(Message msg) {
	}

	@Override
	public void handleMessageLowerCp(Message msg) {
	}

	@Override
	public void handleMessageLowerCq(Message msg) {
	}

	@Override
	public void handleMessageLowerCr(Message msg) {
	}

	@Override
	public void handleMessageLowerCs(Message msg) {
	}

	@Override
	public void handleMessageLowerCt(Message msg) {
	}

	/**
	 * This is not the same method as onGetMotionConfig1Success further down, so the two sets of
	 * motion methods are overridden independently.
	 */
	@Override
	public void onGetMotionConfigSuccess(Message msg) {
	}

	@Override
	public void onGetMotionConfigFail(Message msg) {
	}

	@Override
	public void onSetMotionConfigSuccess(Message msg) {
	}

	@Override
	public void onSetMotionConfigFail(Message msg) {
	}

	@Override
	public void handleMessageLowerCy(Message msg) {
	}

	@Override
	public void handleMessageLowerCz(Message msg) {
	}

	@Override
	public void handleMessageLowerD(Message msg) {
	}

	@Override
	public void handleMessageLowerDA(Message msg) {
	}

	@Override
	public void handleMessageLowerDB(Message msg) {
	}

	@Override
	public void handleMessageLowerDC(Message msg) {
	}

	@Override
	public void handleMessageLowerDD(Message msg) {
	}

	@Override
	public void handleMessageLowerDE(Message msg) {
	}

	@Override
	public void handleMessageLowerDF(Message msg) {
	}

	/**
	 * Adding, deleting and listing preset points each have their own pair, and the cruise list
	 * pair follows them.
	 */
	@Override
	public void onAddPresetPointSuccess(Message msg) {
	}

	@Override
	public void onAddPresetPointFail(Message msg) {
	}

	@Override
	public void onDeletePresetPointSuccess(Message msg) {
	}

	@Override
	public void onDeletePresetPointFail(Message msg) {
	}

	@Override
	public void handleMessageLowerDK(Message msg) {
	}

	@Override
	public void handleMessageLowerDL(Message msg) {
	}

	@Override
	public void onGetPresetPointListSuccess(Message msg) {
	}

	@Override
	public void onGetPresetPointListFail(Message msg) {
	}

	@Override
	public void onGetCruiseMapListSuccess(Message msg) {
	}

	@Override
	public void onGetCruiseMapListFail(Message msg) {
	}

	@Override
	public void handleMessageLowerDQ(Message msg) {
	}

	@Override
	public void handleMessageLowerDR(Message msg) {
	}

	@Override
	public void handleMessageLowerDS(Message msg) {
	}

	@Override
	public void handleMessageLowerDT(Message msg) {
	}

	@Override
	public void handleMessageLowerDU(Message msg) {
	}

	@Override
	public void handleMessageLowerDV(Message msg) {
	}

	@Override
	public void handleMessageLowerDW(Message msg) {
	}

	@Override
	public void handleMessageLowerDX(Message msg) {
	}

	@Override
	public void onGetDevInfoSucc(Message msg) {
	}

	@Override
	public void onGetDevInfoFail(Message msg) {
	}

	@Override
	public void handleMessageLowerDa(Message msg) {
	}

	@Override
	public void handleMessageLowerDb(Message msg) {
	}

	@Override
	public void handleMessageLowerDc(Message msg) {
	}

	@Override
	public void handleMessageLowerDd(Message msg) {
	}

	@Override
	public void handleMessageLowerDe(Message msg) {
	}

	@Override
	public void handleMessageLowerDf(Message msg) {
	}

	@Override
	public void handleMessageLowerDg(Message msg) {
	}

	@Override
	public void handleMessageLowerDh(Message msg) {
	}

	@Override
	public void handleMessageLowerDi(Message msg) {
	}

	@Override
	public void handleMessageLowerDj(Message msg) {
	}

	@Override
	public void handleMessageLowerDk(Message msg) {
	}

	@Override
	public void handleMessageLowerDl(Message msg) {
	}

	@Override
	public void handleMessageLowerDm(Message msg) {
	}

	@Override
	public void handleMessageLowerDn(Message msg) {
	}

	@Override
	public void handleMessageLowerDo(Message msg) {
	}

	@Override
	public void handleMessageLowerDp(Message msg) {
	}

	@Override
	public void handleMessageLowerDq(Message msg) {
	}

	@Override
	public void handleMessageLowerDr(Message msg) {
	}

	@Override
	public void handleMessageLowerDs(Message msg) {
	}

	@Override
	public void handleMessageLowerDt(Message msg) {
	}

	@Override
	public void handleMessageLowerDu(Message msg) {
	}

	@Override
	public void handleMessageLowerDv(Message msg) {
	}

	@Override
	public void handleMessageLowerDw(Message msg) {
	}

	@Override
	public void handleMessageLowerDx(Message msg) {
	}

	@Override
	public void handleMessageLowerDy(Message msg) {
	}

	@Override
	public void handleMessageLowerDz(Message msg) {
	}

	@Override
	public void handleMessageLowerE(Message msg) {
	}

	@Override
	public void handleMessageLowerEA(Message msg) {
	}

	@Override
	public void handleMessageLowerEB(Message msg) {
	}

	@Override
	public void handleMessageLowerEC(Message msg) {
	}

	@Override
	public void handleMessageLowerED(Message msg) {
	}

	@Override
	public void handleMessageLowerEE(Message msg) {
	}

	@Override
	public void handleMessageLowerEF(Message msg) {
	}

	@Override
	public void handleMessageLowerEG(Message msg) {
	}

	@Override
	public void handleMessageLowerEH(Message msg) {
	}

	@Override
	public void handleMessageLowerEI(Message msg) {
	}

	@Override
	public void handleMessageLowerEJ(Message msg) {
	}

	@Override
	public void handleMessageLowerEK(Message msg) {
	}

	@Override
	public void handleMessageLowerEL(Message msg) {
	}

	@Override
	public void handleMessageLowerEM(Message msg) {
	}

	@Override
	public void handleMessageLowerEN(Message msg) {
	}

	@Override
	public void handleMessageLowerEO(Message msg) {
	}

	@Override
	public void handleMessageLowerEP(Message msg) {
	}

	@Override
	public void handleMessageLowerEQ(Message msg) {
	}

	@Override
	public void handleMessageLowerER(Message msg) {
	}

	@Override
	public void handleMessageLowerES(Message msg) {
	}

	@Override
	public void handleMessageLowerET(Message msg) {
	}

	@Override
	public void handleMessageLowerEU(Message msg) {
	}

	@Override
	public void handleMessageLowerEV(Message msg) {
	}

	@Override
	public void handleMessageLowerEW(Message msg) {
	}

	@Override
	public void handleMessageLowerEX(Message msg) {
	}

	@Override
	public void handleMessageLowerEY(Message msg) {
	}

	@Override
	public void handleMessageLowerEZ(Message msg) {
	}

	/**
	 * This is unrelated to DataEventListener.onGetAllProductInfo, which MessageDispatchHandler
	 * calls. That listener is a different interface with its own methods.
	 */
	@Override
	public void onGetProductAllInfoSuccess(Message msg) {
	}

	@Override
	public void onGetProductAllInfoFail(Message msg) {
	}

	/**
	 * Device state is separate from device info (onGetDevInfoSucc) and from the product info pair
	 * just above.
	 */
	@Override
	public void onGetDevStateSuccess(Message msg) {
	}

	@Override
	public void onGetDevStateFail(Message msg) {
	}

	/**
	 * Setting and reading the system time use separate pairs, all four empty.
	 */
	@Override
	public void onSetSystemTimeSuccess(Message msg) {
	}

	@Override
	public void onSetSystemTimeFail(Message msg) {
	}

	@Override
	public void onGetSystemTimeSuccess(Message msg) {
	}

	@Override
	public void onGetSystemTimeFail(Message msg) {
	}

	/**
	 * The infrared LED has six pairs of empty methods: open, close, config get and set, and
	 * schedule get and set.
	 */
	@Override
	public void onOpenInfraLedSuccess(Message msg) {
	}

	@Override
	public void onOpenInfraLedFail(Message msg) {
	}

	@Override
	public void onCloseInfraLedSuccess(Message msg) {
	}

	@Override
	public void onCloseInfraLedFail(Message msg) {
	}

	@Override
	public void onGetInfraLedConfigSuccess(Message msg) {
	}

	@Override
	public void onGetInfraLedConfigFail(Message msg) {
	}

	@Override
	public void onSetInfraLedConfigSuccess(Message msg) {
	}

	@Override
	public void onSetInfraLedConfigFail(Message msg) {
	}

	@Override
	public void onGetScheduleInfraLedConfigSuccess(Message msg) {
	}

	@Override
	public void onGetScheduleInfraLedConfigFail(Message msg) {
	}

	@Override
	public void onSetScheduleInfraLedConfigSuccess(Message msg) {
	}

	@Override
	public void onSetScheduleInfraLedConfigFail(Message msg) {
	}

	@Override
	public void handleMessageLowerEu(Message msg) {
	}

	@Override
	public void handleMessageLowerEv(Message msg) {
	}

	@Override
	public void handleMessageLowerEw(Message msg) {
	}

	@Override
	public void handleMessageLowerEx(Message msg) {
	}

	@Override
	public void handleMessageLowerEy(Message msg) {
	}

	@Override
	public void handleMessageLowerEz(Message msg) {
	}

	@Override
	public void handleMessageLowerF(Message msg) {
	}

	/**
	 * Reading the Wi-Fi config is separate from setting it, which uses onSetWifiSuccess and
	 * onSetWifiFail.
	 */
	@Override
	public void onGetWifiConfigSuccess(Message msg) {
	}

	@Override
	public void onGetWifiConfigFail(Message msg) {
	}

	@Override
	public void handleMessageLowerFC(Message msg) {
	}

	@Override
	public void handleMessageLowerFD(Message msg) {
	}

	@Override
	public void handleMessageLowerFE(Message msg) {
	}

	@Override
	public void handleMessageLowerFF(Message msg) {
	}

	@Override
	public void handleMessageLowerFG(Message msg) {
	}

	@Override
	public void handleMessageLowerFH(Message msg) {
	}

	@Override
	public void handleMessageLowerFI(Message msg) {
	}

	@Override
	public void handleMessageLowerFJ(Message msg) {
	}

	/**
	 * This is another Succ spelling. The matching failure method is onGetDDNSConfigFail.
	 */
	@Override
	public void onGetDDNSConfigSucc(Message msg) {
	}

	@Override
	public void onGetDDNSConfigFail(Message msg) {
	}

	@Override
	public void handleMessageLowerFM(Message msg) {
	}

	@Override
	public void handleMessageLowerFN(Message msg) {
	}

	@Override
	public void handleMessageLowerFO(Message msg) {
	}

	@Override
	public void handleMessageLowerFP(Message msg) {
	}

	@Override
	public void handleMessageLowerFQ(Message msg) {
	}

	@Override
	public void handleMessageLowerFR(Message msg) {
	}

	@Override
	public void handleMessageLowerFS(Message msg) {
	}

	@Override
	public void handleMessageLowerFT(Message msg) {
	}

	@Override
	public void onGetSmtpConfigSuccess(Message msg) {
	}

	@Override
	public void onGetSmtpConfigFailed(Message msg) {
	}

	@Override
	public void onSetSmtpConfigSuccess(Message msg) {
	}

	@Override
	public void onSetSmtpConfigFailed(Message msg) {
	}

	/**
	 * This carries the outcome of a test, not of a config read or write, and it is separate from
	 * the get and set pairs above.
	 */
	@Override
	public void onSmtpTestSuccess(Message msg) {
	}

	@Override
	public void onSmtpTestFailed(Message msg) {
	}

	@Override
	public void handleMessageLowerFa(Message msg) {
	}

	@Override
	public void handleMessageLowerFb(Message msg) {
	}

	/**
	 * The temperature alarm and humidity settings each have get and set pairs, eight empty methods
	 * in all.
	 */
	@Override
	public void onGetTemperatureAlarmConfigSuccess(Message msg) {
	}

	@Override
	public void onGetTemperatureAlarmConfigFail(Message msg) {
	}

	@Override
	public void onSetTemperatureAlarmConfigSuccess(Message msg) {
	}

	@Override
	public void onSetTemperatureAlarmConfigFail(Message msg) {
	}

	@Override
	public void handleMessageLowerFg(Message msg) {
	}

	@Override
	public void handleMessageLowerFh(Message msg) {
	}

	@Override
	public void onGetHumidityConfigSuccess(Message msg) {
	}

	@Override
	public void onGetHumidityConfigFail(Message msg) {
	}

	@Override
	public void onSetHumidityConfigSuccess(Message msg) {
	}

	@Override
	public void onSetHumidityConfigFail(Message msg) {
	}

	@Override
	public void handleMessageLowerFm(Message msg) {
	}

	@Override
	public void handleMessageLowerFn(Message msg) {
	}

	/**
	 * The night light read side, onGetNightLightStateSuccess below, has no fail method in this
	 * class.
	 */
	@Override
	public void onSetNightLightSuccess(Message msg) {
	}

	@Override
	public void onSetNightLightFail(Message msg) {
	}

	@Override
	public void handleMessageLowerFq(Message msg) {
	}

	@Override
	public void handleMessageLowerFr(Message msg) {
	}

	@Override
	public void handleMessageLowerFs(Message msg) {
	}

	@Override
	public void handleMessageLowerFt(Message msg) {
	}

	@Override
	public void handleMessageLowerFu(Message msg) {
	}

	@Override
	public void handleMessageLowerFv(Message msg) {
	}

	@Override
	public void handleMessageLowerFw(Message msg) {
	}

	@Override
	public void handleMessageLowerFx(Message msg) {
	}

	@Override
	public void onSetWifiSuccess(Message msg) {
	}

	@Override
	public void onSetWifiFail(Message msg) {
	}

	@Override
	public void handleMessageLowerG(Message msg) {
	}

	@Override
	public void handleMessageLowerGA(Message msg) {
	}

	@Override
	public void handleMessageLowerGB(Message msg) {
	}

	@Override
	public void handleMessageLowerGC(Message msg) {
	}

	@Override
	public void handleMessageLowerGD(Message msg) {
	}

	@Override
	public void handleMessageLowerGE(Message msg) {
	}

	@Override
	public void handleMessageLowerGF(Message msg) {
	}

	@Override
	public void handleMessageLowerGG(Message msg) {
	}

	@Override
	public void handleMessageLowerGH(Message msg) {
	}

	@Override
	public void handleMessageLowerGI(Message msg) {
	}

	@Override
	public void handleMessageLowerGJ(Message msg) {
	}

	@Override
	public void handleMessageLowerGK(Message msg) {
	}

	@Override
	public void handleMessageLowerGL(Message msg) {
	}

	@Override
	public void handleMessageLowerGM(Message msg) {
	}

	@Override
	public void handleMessageLowerGN(Message msg) {
	}

	@Override
	public void handleMessageLowerGO(Message msg) {
	}

	@Override
	public void handleMessageLowerGP(Message msg) {
	}

	@Override
	public void handleMessageLowerGQ(Message msg) {
	}

	@Override
	public void handleMessageLowerGR(Message msg) {
	}

	@Override
	public void handleMessageLowerGS(Message msg) {
	}

	@Override
	public void handleMessageLowerGT(Message msg) {
	}

	/**
	 * Music state, play, pause and stop use separate methods. Pause has only onPauseMusicSuccess
	 * here.
	 */
	@Override
	public void onGetMusicPlayStateSuccess(Message msg) {
	}

	@Override
	public void onGetMusicPlayStateFail(Message msg) {
	}

	@Override
	public void onPlayMusicSuccess(Message msg) {
	}

	@Override
	public void onPlayMusicFail(Message msg) {
	}

	@Override
	public void handleMessageLowerGY(Message msg) {
	}

	@Override
	public void handleMessageLowerGZ(Message msg) {
	}

	@Override
	public void handleMessageLowerGa(Message msg) {
	}

	@Override
	public void handleMessageLowerGb(Message msg) {
	}

	@Override
	public void handleMessageLowerGc(Message msg) {
	}

	@Override
	public void handleMessageLowerGd(Message msg) {
	}

	@Override
	public void handleMessageLowerGe(Message msg) {
	}

	@Override
	public void handleMessageLowerGf(Message msg) {
	}

	@Override
	public void handleMessageLowerGg(Message msg) {
	}

	@Override
	public void handleMessageLowerGh(Message msg) {
	}

	@Override
	public void handleMessageLowerGi(Message msg) {
	}

	@Override
	public void handleMessageLowerGj(Message msg) {
	}

	/**
	 * This is the Succ spelling again, so an override must match it exactly.
	 */
	@Override
	public void onGetP2PInfoSucc(Message msg) {
	}

	@Override
	public void onGetP2PInfoFail(Message msg) {
	}

	@Override
	public void handleMessageLowerGm(Message msg) {
	}

	@Override
	public void handleMessageLowerGn(Message msg) {
	}

	@Override
	public void handleMessageLowerGo(Message msg) {
	}

	@Override
	public void handleMessageLowerGp(Message msg) {
	}

	@Override
	public void handleMessageLowerGq(Message msg) {
	}

	@Override
	public void handleMessageLowerGr(Message msg) {
	}

	@Override
	public void handleMessageLowerGs(Message msg) {
	}

	@Override
	public void handleMessageLowerGt(Message msg) {
	}

	@Override
	public void handleMessageLowerGu(Message msg) {
	}

	@Override
	public void handleMessageLowerGv(Message msg) {
	}

	@Override
	public void handleMessageLowerGw(Message msg) {
	}

	@Override
	public void handleMessageLowerGx(Message msg) {
	}

	@Override
	public void handleMessageLowerGy(Message msg) {
	}

	@Override
	public void handleMessageLowerGz(Message msg) {
	}

	@Override
	public void handleMessageLowerH(Message msg) {
	}

	@Override
	public void handleMessageLowerHA(Message msg) {
	}

	@Override
	public void handleMessageLowerHB(Message msg) {
	}

	@Override
	public void handleMessageLowerHC(Message msg) {
	}

	@Override
	public void handleMessageLowerHD(Message msg) {
	}

	@Override
	public void handleMessageLowerHE(Message msg) {
	}

	@Override
	public void handleMessageLowerHF(Message msg) {
	}

	@Override
	public void handleMessageLowerHG(Message msg) {
	}

	@Override
	public void handleMessageLowerHH(Message msg) {
	}

	@Override
	public void onSetVolumeSuccess(Message msg) {
	}

	@Override
	public void onSetVolumeFail(Message msg) {
	}

	@Override
	public void handleMessageLowerHK(Message msg) {
	}

	@Override
	public void handleMessageLowerHL(Message msg) {
	}

	/**
	 * LED set results pair here, while the LED read uses onGetLedStateSuccess alone.
	 */
	@Override
	public void onSetLedSuccess(Message msg) {
	}

	@Override
	public void onSetLedFail(Message msg) {
	}

	@Override
	public void onGetNightLightStateSuccess(Message msg) {
	}

	@Override
	public void onGetLedStateSuccess(Message msg) {
	}

	/**
	 * This is separate from onDiscoverySucc and onDiscoveryFail at the end of the class. An
	 * override of this method does not see calls made to those.
	 */
	@Override
	public void onDiscoveryResult(Message msg) {
	}

	/**
	 * This has no success counterpart in this class and is separate from onSetVolumeFail.
	 */
	@Override
	public void onSetAudioVolumeFail(Message msg) {
	}

	@Override
	public void onPauseMusicSuccess(Message msg) {
	}

	@Override
	public void onSnapPictureSuccess(Message msg) {
	}

	@Override
	public void onGetMirrorSuccess(Message msg) {
	}

	/**
	 * Saturation, contrast and brightness reads have only success methods here, so nothing in this
	 * class receives their failures.
	 */
	@Override
	public void onGetSaturationSuccess(Message msg) {
	}

	@Override
	public void onGetContrastSuccess(Message msg) {
	}

	@Override
	public void onGetBrightnessSuccess(Message msg) {
	}

	/**
	 * OSD get and set each have a full pair, unlike the image reads just above, which have success
	 * methods only.
	 */
	@Override
	public void onGetOsdSettingSuccess(Message msg) {
	}

	@Override
	public void onGetOsdSettingFail(Message msg) {
	}

	@Override
	public void onSetOsdSettingSuccess(Message msg) {
	}

	@Override
	public void onSetOsdSettingFail(Message msg) {
	}

	@Override
	public void onStopMusicSuccess(Message msg) {
	}

	@Override
	public void onStopMusicFail(Message msg) {
	}

	@Override
	public void handleMessageLowerHc(Message msg) {
	}

	@Override
	public void handleMessageLowerHd(Message msg) {
	}

	/**
	 * Cloud config get and set are separate pairs, all four empty.
	 */
	@Override
	public void onGetCloudConfigSuccess(Message msg) {
	}

	@Override
	public void onGetCloudConfigFail(Message msg) {
	}

	@Override
	public void onSetCloudConfigSuccess(Message msg) {
	}

	@Override
	public void onSetCloudConfigFail(Message msg) {
	}

	@Override
	public void handleMessageLowerHi(Message msg) {
	}

	@Override
	public void handleMessageLowerHj(Message msg) {
	}

	@Override
	public void handleMessageLowerHk(Message msg) {
	}

	@Override
	public void handleMessageLowerHl(Message msg) {
	}

	@Override
	public void handleMessageLowerHm(Message msg) {
	}

	@Override
	public void handleMessageLowerHn(Message msg) {
	}

	@Override
	public void handleMessageLowerHo(Message msg) {
	}

	@Override
	public void handleMessageLowerHp(Message msg) {
	}

	@Override
	public void handleMessageLowerHq(Message msg) {
	}

	@Override
	public void handleMessageLowerHr(Message msg) {
	}

	@Override
	public void handleMessageLowerHs(Message msg) {
	}

	@Override
	public void handleMessageLowerHt(Message msg) {
	}

	@Override
	public void handleMessageLowerHu(Message msg) {
	}

	@Override
	public void handleMessageLowerHv(Message msg) {
	}

	@Override
	public void handleMessageLowerHw(Message msg) {
	}

	@Override
	public void handleMessageLowerHx(Message msg) {
	}

	@Override
	public void handleMessageLowerHy(Message msg) {
	}

	@Override
	public void handleMessageLowerHz(Message msg) {
	}

	@Override
	public void handleMessageLowerI(Message msg) {
	}

	/**
	 * HDR mode get and set pairs are empty, and the HDR state is not stored anywhere in this
	 * class.
	 */
	@Override
	public void onGetHdrModeSuccess(Message msg) {
	}

	@Override
	public void onGetHdrModeFail(Message msg) {
	}

	@Override
	public void onSetHdrModeSuccess(Message msg) {
	}

	@Override
	public void onSetHdrModeFail(Message msg) {
	}

	/**
	 * The 1-suffixed motion methods are distinct from onGetMotionConfigSuccess and its relatives
	 * above.
	 */
	@Override
	public void onGetMotionConfig1Success(Message msg) {
	}

	@Override
	public void onGetMotionConfig1Fail(Message msg) {
	}

	@Override
	public void onSetMotionConfig1Success(Message msg) {
	}

	@Override
	public void onSetMotionConfig1Fail(Message msg) {
	}

	/**
	 * This is declared before its success method. Declaration order does not affect which method a
	 * caller invokes.
	 */
	@Override
	public void onSetResolutionFail(Message msg) {
	}

	@Override
	public void onSetResolutionSuccess(Message msg) {
	}

	@Override
	public void handleMessageLowerJ(Message msg) {
	}

	/**
	 * Each login outcome has its own method. Overriding onLoginFail alone therefore leaves the
	 * credential, user-limit, permission, offline, refusal and timeout methods empty.
	 */
	@Override
	public void onLoginSuccess(Message msg) {
	}

	@Override
	public void onLoginUserOrPwdError(Message msg) {
	}

	@Override
	public void onLoginExceedMaxUser(Message msg) {
	}

	@Override
	public void onLoginNoPermission(Message msg) {
	}

	@Override
	public void onLoginOffline(Message msg) {
	}

	@Override
	public void onLoginRefused(Message msg) {
	}

	@Override
	public void onLoginTimeout(Message msg) {
	}

	@Override
	public void onLoginFail(Message msg) {
	}

	/**
	 * This is distinct from handleMessageS near the top, so overriding either one leaves the other
	 * empty.
	 */
	@Override
	public void handleMessageLowerS(Message msg) {
	}

	@Override
	public void handleMessageLowerT(Message msg) {
	}

	@Override
	public void handleMessageLowerU(Message msg) {
	}

	@Override
	public void handleMessageLowerV(Message msg) {
	}

	/**
	 * This pair is separate from onDiscoveryResult above.
	 */
	@Override
	public void onDiscoverySucc(Message msg) {
	}

	@Override
	public void onDiscoveryFail(Message msg) {
	}

	/**
	 * A subclass can override just this video pair and still inherit every other method as a
	 * no-op.
	 */
	@Override
	public void onOpenVideoSuccess(Message msg) {
	}

	@Override
	public void onOpenVideoFail(Message msg) {
	}
}
