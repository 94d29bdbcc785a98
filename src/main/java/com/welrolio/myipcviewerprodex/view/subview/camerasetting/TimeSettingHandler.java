/*
 * Message handler for the time setting screen that adds nothing to SdkMessageHandler. Each message
 * goes straight to the base class and its listener, with no fragment reference check.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Message;

import com.welrolio.myipcviewerprodex.callback.MessageListener;
import com.welrolio.myipcviewerprodex.callback.SdkMessageHandler;

class TimeSettingHandler extends SdkMessageHandler {
   public TimeSettingHandler(MessageListener callback) {
      super(callback);
   }

   @Override
   public void handleMessage(Message msg) {
      super.handleMessage(msg);
   }
}
