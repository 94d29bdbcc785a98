package com.welrolio.myipcviewerprodex.callback;

import com.daltavia.sdk.FosEvet_Data;

/**
 * Receives the device events delivered by the Fos SDK.
 */

public interface DataEventListener {
    void handleEventLowerA(FosEvet_Data fosEvet_data);
    void handleEventLowerB(FosEvet_Data fosEvet_data);
    void handleEventLowerC(FosEvet_Data fosEvet_data);
    void handleEventLowerD(FosEvet_Data fosEvet_data);
    void handleEventLowerE(FosEvet_Data fosEvet_data);

    void handleEventLowerF(FosEvet_Data fosEvet_data);
    void handleEventLowerG(FosEvet_Data fosEvet_data);
    void handleEventLowerH(FosEvet_Data fosEvet_data);
    void handleEventLowerI(FosEvet_Data fosEvet_data);
    void handleEventLowerJ(FosEvet_Data fosEvet_data);
    void handleEventLowerK(FosEvet_Data fosEvet_data);
    void handleEventLowerL(FosEvet_Data fosEvet_data);
    void handleEventLowerM(FosEvet_Data fosEvet_data);
    void handleEventLowerN(FosEvet_Data fosEvet_data);
    void handleEventLowerO(FosEvet_Data fosEvet_data);
    void handleEventLowerP(FosEvet_Data fosEvet_data);
    void handleEventLowerQ(FosEvet_Data fosEvet_data);
    void handleEventLowerR(FosEvet_Data fosEvet_data);
    void handleEventLowerS(FosEvet_Data fosEvet_data);
    void handleEventLowerT(FosEvet_Data fosEvet_data);
    void handleEventLowerU(FosEvet_Data fosEvet_data);
    void handleEventLowerV(FosEvet_Data fosEvet_data);
    void handleEventLowerW(FosEvet_Data fosEvet_data);
    void handleEventLowerX(FosEvet_Data fosEvet_data);
    void handleEventLowerY(FosEvet_Data fosEvet_data);
    void handleEventLowerZ(FosEvet_Data fosEvet_data);
    void handleEventA(FosEvet_Data fosEvet_data);
    void handleEventB(FosEvet_Data fosEvet_data);
    void handleEventC(FosEvet_Data fosEvet_data);
    void handleEventD(FosEvet_Data fosEvet_data);
    void handleEventE(FosEvet_Data fosEvet_data);

}
