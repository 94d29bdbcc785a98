/*
 * Polls the native SDK for events on one connection handle about every 20 ms. Each event it
 * receives is forwarded to a MessageDispatchHandler, with the event id as the message's what and
 * the event object as obj. stopPolling clears the running flag, then waits for run to return.
 */
package com.welrolio.myipcviewerprodex.extend;

import android.os.Message;
import android.os.SystemClock;

import com.daltavia.sdk.FosEvet_Data;
import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.callback.MessageDispatchHandler;
import com.welrolio.myipcviewerprodex.common.LogUtil;

public class EventPollThread extends Thread {

	private int handle = 0;

	private Message message = null;

	/**
	 * volatile so that the loop sees a write made by stopPolling from another thread.
	 */
	private volatile boolean running = true;

	private MessageDispatchHandler handler = null;

	public EventPollThread(int handle,
			MessageDispatchHandler handler) {
		this.handle = handle;
		this.handler = handler;
	}

	public void stopPolling() {
		this.running = false;
		// join is retried after an interrupt, so stopPolling returns only once run has ended.
		while (true) {
			try {
				LogUtil.logInfo("MessageThread", "MessageThread join begin");
				join();
				LogUtil.logInfo("MessageThread", "MessageThread join end");
				return;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void run() {
		FosEvet_Data eventData = null;
		while (true) {

			if (!this.running)
				return;
			// A new event object is created on each pass because the previous one was handed to
			// the handler as message.obj.
			eventData = new FosEvet_Data();

			if ((FosSdkJNI.GetEvent(this.handle, eventData) == 0) && (eventData != null)
					&& (this.handler != null)) {
				this.message = Message.obtain();
				this.message.what = eventData.id;
				message.obj = eventData;
				this.handler.sendMessage(message);
			}
			// Sleeps whether or not an event arrived, which sets the polling rate.
			SystemClock.sleep(20L);
		}
	}
}
