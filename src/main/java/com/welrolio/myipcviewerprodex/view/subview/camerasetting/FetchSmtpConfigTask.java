/*
 * Reads the current camera's SMTP configuration through the SDK, with 1500 as the second argument.
 * It hands the return code, message code 178 and the filled config to the email receiver
 * fragment's sendMessage.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.SMTPConfig;
import com.welrolio.myipcviewerprodex.AppState;

class FetchSmtpConfigTask implements Runnable {
   final EmailReceiverFragment owner;

   FetchSmtpConfigTask(EmailReceiverFragment owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      SMTPConfig config = new SMTPConfig();
      int ret = FosSdkJNI.GetSMTPConfig(AppState.currentCamera.getHandle(), 1500, config);
      this.owner.sendMessage(ret, 178, config);
   }
}
