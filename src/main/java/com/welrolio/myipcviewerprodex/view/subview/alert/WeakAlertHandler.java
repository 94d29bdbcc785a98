/*
 * Message handler that holds its IO detection fragment only through a weak reference, and drops
 * every message once that fragment is no longer reachable.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Message;

import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;

import java.lang.ref.WeakReference;

class WeakAlertHandler extends SdkMessageHandler {
   private WeakReference ref;

   public WeakAlertHandler(MessageListener listener, IoDetectionFragment fragment) {
      super(listener);
      this.ref = new WeakReference(fragment);
   }

   public void handleMessage(Message message) {
      if(this.ref.get() != null) {
         super.handleMessage(message);
      }

   }
}
