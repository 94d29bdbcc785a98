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
			listener.handleEventLowerA(eventData);
			break;
		case 1:
			listener.handleEventLowerB(eventData);
			break;
		case 2:
			listener.handleEventLowerC(eventData);
			break;
		case 3:
			listener.handleEventLowerD(eventData);
			break;
		case 4:
			listener.handleEventLowerE(eventData);
			break;
		case 5:
			listener.handleEventLowerF(eventData);
			break;
		case 6:
			listener.handleEventLowerG(eventData);
			break;
		case 7:
			listener.handleEventLowerH(eventData);
			break;
		case 8:
			listener.handleEventLowerI(eventData);
			break;
		case 9:
			listener.handleEventLowerJ(eventData);
			break;
		case 10:
			listener.handleEventLowerK(eventData);
			break;
		case 11:
			listener.handleEventLowerL(eventData);
			break;
		case 12:
			listener.handleEventLowerM(eventData);
			break;
		case 13:
			listener.handleEventLowerN(eventData);
			break;
		case 14:
			listener.handleEventLowerO(eventData);
			break;
		case 15:
			listener.handleEventLowerP(eventData);
			break;
		case 16:
			listener.handleEventLowerQ(eventData);
			break;
		case 256:
			listener.handleEventLowerR(eventData);
			break;
		case 257:
			listener.handleEventLowerS(eventData);
			break;
		case 258:
			listener.handleEventLowerT(eventData);
			break;
		case 259:
			listener.handleEventLowerU(eventData);
			break;
		case 260:
			listener.handleEventLowerV(eventData);
			break;
		case 512:
			listener.handleEventLowerW(eventData);
			break;
		case 513:
			listener.handleEventLowerX(eventData);
			break;
		case 514:
			listener.handleEventLowerY(eventData);
			break;
		case 515:
			listener.handleEventLowerZ(eventData);
			break;
		case 516:
			listener.handleEventA(eventData);
			break;
		case 517:
			listener.handleEventB(eventData);
			break;
		case 769:
			listener.handleEventC(eventData);
			break;
		case 779:
			listener.handleEventE(eventData);
			break;
		case 781:
			listener.handleEventD(eventData);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
