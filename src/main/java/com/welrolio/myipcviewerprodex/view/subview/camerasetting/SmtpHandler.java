/*
 * Message handler for the email receiver screen that holds its fragment only through a weak
 * reference. It forwards each message to the SdkMessageHandler base only while that fragment is
 * still reachable; otherwise the message is dropped.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Message;

import java.lang.ref.WeakReference;

import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;

class SmtpHandler extends SdkMessageHandler {
   private WeakReference fragmentRef;

   public SmtpHandler(MessageListener callback, EmailReceiverFragment fragment) {
      super(callback);
      this.fragmentRef = new WeakReference(fragment);
   }

   @Override
   public void handleMessage(Message msg) {
      EmailReceiverFragment fragment = (EmailReceiverFragment)this.fragmentRef.get();
      if(null != fragment) {
         super.handleMessage(msg);
      }

   }
}
