package com.welrolio.myipcviewerprodex.callback;

import android.os.Message;

// Empty implementation of every MessageListener callback.
public class NoOpMessageListener implements MessageListener {

	@Override
	public void handleMessageA(Message msg) {
	}

	@Override
	public void handleMessageB(Message msg) {
	}

	@Override
	public void handleMessageC(Message msg) {
	}

	@Override
	public void handleMessageD(Message msg) {
	}

	@Override
	public void handleMessageE(Message msg) {
	}

	@Override
	public void handleMessageF(Message msg) {
	}

	@Override
	public void handleMessageG(Message msg) {
	}

	@Override
	public void handleMessageH(Message msg) {
	}

	@Override
	public void handleMessageI(Message msg) {
	}

	@Override
	public void handleMessageJ(Message msg) {
	}

	@Override
	public void handleMessageK(Message msg) {
	}

	@Override
	public void handleMessageL(Message msg) {
	}

	@Override
	public void handleMessageM(Message msg) {
	}

	@Override
	public void handleMessageN(Message msg) {
	}

	@Override
	public void handleMessageO(Message msg) {
	}

	@Override
	public void handleMessageP(Message msg) {
	}

	@Override
	public void handleMessageQ(Message msg) {
	}

	@Override
	public void handleMessageR(Message msg) {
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

	@Override
	public void handleMessageLowerAA(Message msg) {
	}

	@Override
	public void handleMessageLowerAB(Message msg) {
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

	@Override
	public void handleMessageLowerAS(Message msg) {
	}

	@Override
	public void handleMessageLowerAT(Message msg) {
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
	public void handleMessageLowerAY(Message msg) {
	}

	@Override
	public void handleMessageLowerAZ(Message msg) {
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

	@Override
	public void handleMessageLowerAo(Message msg) {
	}

	@Override
	public void handleMessageLowerAp(Message msg) {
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

	@Override
	public void handleMessageLowerAy(Message msg) {
	}

	@Override
	public void handleMessageLowerAz(Message msg) {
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

	@Override
	public void handleMessageLowerBW(Message msg) {
	}

	@Override
	public void handleMessageLowerBX(Message msg) {
	}

	@Override
	public void handleMessageLowerBY(Message msg) {
	}

	@Override
	public void handleMessageLowerBZ(Message msg) {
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
	public void handleMessageLowerCa(Message msg) {
	}

	@Override
	public void handleMessageLowerCb(Message msg) {
	}

	@Override
	public void handleMessageLowerCc(Message msg) {
	}

	@Override
	public void handleMessageLowerCd(Message msg) {
	}

	@Override
	public void handleMessageLowerCe(Message msg) {
	}

	@Override
	public void handleMessageLowerCf(Message msg) {
	}

	@Override
	public void handleMessageLowerCg(Message msg) {
	}

	@Override
	public void handleMessageLowerCh(Message msg) {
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

	@Override
	public void handleMessageLowerCu(Message msg) {
	}

	@Override
	public void handleMessageLowerCv(Message msg) {
	}

	@Override
	public void handleMessageLowerCw(Message msg) {
	}

	@Override
	public void handleMessageLowerCx(Message msg) {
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

	@Override
	public void handleMessageLowerDG(Message msg) {
	}

	@Override
	public void handleMessageLowerDH(Message msg) {
	}

	@Override
	public void handleMessageLowerDI(Message msg) {
	}

	@Override
	public void handleMessageLowerDJ(Message msg) {
	}

	@Override
	public void handleMessageLowerDK(Message msg) {
	}

	@Override
	public void handleMessageLowerDL(Message msg) {
	}

	@Override
	public void handleMessageLowerDM(Message msg) {
	}

	@Override
	public void handleMessageLowerDN(Message msg) {
	}

	@Override
	public void handleMessageLowerDO(Message msg) {
	}

	@Override
	public void handleMessageLowerDP(Message msg) {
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
	public void handleMessageLowerDY(Message msg) {
	}

	@Override
	public void handleMessageLowerDZ(Message msg) {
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

	@Override
	public void handleMessageLowerEa(Message msg) {
	}

	@Override
	public void handleMessageLowerEb(Message msg) {
	}

	@Override
	public void handleMessageLowerEc(Message msg) {
	}

	@Override
	public void handleMessageLowerEd(Message msg) {
	}

	@Override
	public void handleMessageLowerEe(Message msg) {
	}

	@Override
	public void handleMessageLowerEf(Message msg) {
	}

	@Override
	public void handleMessageLowerEg(Message msg) {
	}

	@Override
	public void handleMessageLowerEh(Message msg) {
	}

	@Override
	public void handleMessageLowerEi(Message msg) {
	}

	@Override
	public void handleMessageLowerEj(Message msg) {
	}

	@Override
	public void handleMessageLowerEk(Message msg) {
	}

	@Override
	public void handleMessageLowerEl(Message msg) {
	}

	@Override
	public void handleMessageLowerEm(Message msg) {
	}

	@Override
	public void handleMessageLowerEn(Message msg) {
	}

	@Override
	public void handleMessageLowerEo(Message msg) {
	}

	@Override
	public void handleMessageLowerEp(Message msg) {
	}

	@Override
	public void handleMessageLowerEq(Message msg) {
	}

	@Override
	public void handleMessageLowerEr(Message msg) {
	}

	@Override
	public void handleMessageLowerEs(Message msg) {
	}

	@Override
	public void handleMessageLowerEt(Message msg) {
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

	@Override
	public void handleMessageLowerFA(Message msg) {
	}

	@Override
	public void handleMessageLowerFB(Message msg) {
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

	@Override
	public void handleMessageLowerFK(Message msg) {
	}

	@Override
	public void handleMessageLowerFL(Message msg) {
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
	public void handleMessageLowerFU(Message msg) {
	}

	@Override
	public void handleMessageLowerFV(Message msg) {
	}

	@Override
	public void handleMessageLowerFW(Message msg) {
	}

	@Override
	public void handleMessageLowerFX(Message msg) {
	}

	@Override
	public void handleMessageLowerFY(Message msg) {
	}

	@Override
	public void handleMessageLowerFZ(Message msg) {
	}

	@Override
	public void handleMessageLowerFa(Message msg) {
	}

	@Override
	public void handleMessageLowerFb(Message msg) {
	}

	@Override
	public void handleMessageLowerFc(Message msg) {
	}

	@Override
	public void handleMessageLowerFd(Message msg) {
	}

	@Override
	public void handleMessageLowerFe(Message msg) {
	}

	@Override
	public void handleMessageLowerFf(Message msg) {
	}

	@Override
	public void handleMessageLowerFg(Message msg) {
	}

	@Override
	public void handleMessageLowerFh(Message msg) {
	}

	@Override
	public void handleMessageLowerFi(Message msg) {
	}

	@Override
	public void handleMessageLowerFj(Message msg) {
	}

	@Override
	public void handleMessageLowerFk(Message msg) {
	}

	@Override
	public void handleMessageLowerFl(Message msg) {
	}

	@Override
	public void handleMessageLowerFm(Message msg) {
	}

	@Override
	public void handleMessageLowerFn(Message msg) {
	}

	@Override
	public void handleMessageLowerFo(Message msg) {
	}

	@Override
	public void handleMessageLowerFp(Message msg) {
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
	public void handleMessageLowerFy(Message msg) {
	}

	@Override
	public void handleMessageLowerFz(Message msg) {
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

	@Override
	public void handleMessageLowerGU(Message msg) {
	}

	@Override
	public void handleMessageLowerGV(Message msg) {
	}

	@Override
	public void handleMessageLowerGW(Message msg) {
	}

	@Override
	public void handleMessageLowerGX(Message msg) {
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

	@Override
	public void handleMessageLowerGk(Message msg) {
	}

	@Override
	public void handleMessageLowerGl(Message msg) {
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
	public void handleMessageLowerHI(Message msg) {
	}

	@Override
	public void handleMessageLowerHJ(Message msg) {
	}

	@Override
	public void handleMessageLowerHK(Message msg) {
	}

	@Override
	public void handleMessageLowerHL(Message msg) {
	}

	@Override
	public void handleMessageLowerHM(Message msg) {
	}

	@Override
	public void handleMessageLowerHN(Message msg) {
	}

	@Override
	public void handleMessageLowerHO(Message msg) {
	}

	@Override
	public void handleMessageLowerHP(Message msg) {
	}

	@Override
	public void handleMessageLowerHQ(Message msg) {
	}

	@Override
	public void handleMessageLowerHR(Message msg) {
	}

	@Override
	public void handleMessageLowerHS(Message msg) {
	}

	@Override
	public void handleMessageLowerHT(Message msg) {
	}

	@Override
	public void handleMessageLowerHU(Message msg) {
	}

	@Override
	public void handleMessageLowerHV(Message msg) {
	}

	@Override
	public void handleMessageLowerHW(Message msg) {
	}

	@Override
	public void handleMessageLowerHX(Message msg) {
	}

	@Override
	public void handleMessageLowerHY(Message msg) {
	}

	@Override
	public void handleMessageLowerHZ(Message msg) {
	}

	@Override
	public void handleMessageLowerHa(Message msg) {
	}

	@Override
	public void handleMessageLowerHb(Message msg) {
	}

	@Override
	public void handleMessageLowerHc(Message msg) {
	}

	@Override
	public void handleMessageLowerHd(Message msg) {
	}

	@Override
	public void handleMessageLowerHe(Message msg) {
	}

	@Override
	public void handleMessageLowerHf(Message msg) {
	}

	@Override
	public void handleMessageLowerHg(Message msg) {
	}

	@Override
	public void handleMessageLowerHh(Message msg) {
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

	@Override
	public void handleMessageLowerIa(Message msg) {
	}

	@Override
	public void handleMessageLowerIb(Message msg) {
	}

	@Override
	public void handleMessageLowerIc(Message msg) {
	}

	@Override
	public void handleMessageLowerId(Message msg) {
	}

	@Override
	public void handleMessageLowerIe(Message msg) {
	}

	@Override
	public void handleMessageLowerIf(Message msg) {
	}

	@Override
	public void handleMessageLowerIg(Message msg) {
	}

	@Override
	public void handleMessageLowerIh(Message msg) {
	}

	@Override
	public void handleMessageLowerIi(Message msg) {
	}

	@Override
	public void handleMessageLowerIj(Message msg) {
	}

	@Override
	public void handleMessageLowerJ(Message msg) {
	}

	@Override
	public void handleMessageLowerK(Message msg) {
	}

	@Override
	public void handleMessageLowerL(Message msg) {
	}

	@Override
	public void handleMessageLowerM(Message msg) {
	}

	@Override
	public void handleMessageLowerN(Message msg) {
	}

	@Override
	public void handleMessageLowerO(Message msg) {
	}

	@Override
	public void handleMessageLowerP(Message msg) {
	}

	@Override
	public void handleMessageLowerQ(Message msg) {
	}

	@Override
	public void handleMessageLowerR(Message msg) {
	}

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

	@Override
	public void handleMessageLowerW(Message msg) {
	}

	@Override
	public void handleMessageLowerX(Message msg) {
	}

	@Override
	public void handleMessageLowerY(Message msg) {
	}

	@Override
	public void handleMessageLowerZ(Message msg) {
	}
}
