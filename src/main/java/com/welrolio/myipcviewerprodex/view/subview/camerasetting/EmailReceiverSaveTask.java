/*
 * Background job that saves the email receiver settings through the fragment and reports the
 * outcome with code 179, first argument 0 on success and 1 on failure; when AppState.smtpConfig is
 * null nothing is saved or sent.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.welrolio.myipcviewerprodex.AppState;

class EmailReceiverSaveTask implements Runnable {
    final EmailReceiverFragment target;

    EmailReceiverSaveTask(EmailReceiverFragment target) {
        this.target = target;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (AppState.smtpConfig != null) {
            if (this.target.sendEmailSetting()) {
                this.target.sendMessage(0, 179, null);
            } else {
                this.target.sendMessage(1, 179, null);
            }
        }
    }
}
