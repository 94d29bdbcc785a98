package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Message;

import java.lang.ref.WeakReference;

import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;

class SmtpHandler extends SdkMessageHandler {
   private WeakReference activityRef;

   public SmtpHandler(MessageListener callback, EmailReceiverFragment activity) {
      super(callback);
      this.activityRef = new WeakReference(activity);
   }

   @Override
   public void handleMessage(Message msg) {
      EmailReceiverFragment fragment = (EmailReceiverFragment)this.activityRef.get();
      if(null != fragment) {
         super.handleMessage(msg);
      }

   }
}
