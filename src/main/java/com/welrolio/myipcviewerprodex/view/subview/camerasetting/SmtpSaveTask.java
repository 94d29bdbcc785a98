/*
 * Pool-thread task that pushes AppState.smtpConfig to the camera and posts 0 on success or 1 on
 * failure, with code 179; it posts nothing when no config is cached.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.welrolio.myipcviewerprodex.AppState;

class SmtpSaveTask implements Runnable {
	final EmailSenderFragment owner;

	SmtpSaveTask(EmailSenderFragment fragment) {
		owner = fragment;
	}

	@Override
	public void run() {
		if (AppState.smtpConfig != null) {
			if (owner.sendSmtpConfig()) {
				owner.sendMessage(0, 179, null);
			} else {
				owner.sendMessage(1, 179, null);
			}
		}
	}
}
