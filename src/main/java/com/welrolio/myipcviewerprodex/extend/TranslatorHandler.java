/*
 * Applies the edges that ViewTranslator computes, on this handler's thread: message 0 lays out the
 * owner's view at its current left, top, right and bottom, and other codes are ignored.
 */
package com.welrolio.myipcviewerprodex.extend;

import android.os.Handler;
import android.os.Message;

class TranslatorHandler extends Handler {
	final ViewTranslator owner;
	
	TranslatorHandler(ViewTranslator viewTranslator) {
		this.owner = viewTranslator;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			owner.view.layout(owner.left, owner.top, owner.right, owner.bottom);
			break;
		}
	}
}
