package com.welrolio.myipcviewerprodex.view.subview.alert;

/**
 * 报警类型, 作为Intent参数"alertType"传递 (getShortExtra)
 */
class AlertType {
    static final short typeMotion = 0;
    static final short typeSound = 1;
    static final short typeTemperature = 2;
    static final short typeHumidity = 3;
    static final short typeIo = 4;
}
