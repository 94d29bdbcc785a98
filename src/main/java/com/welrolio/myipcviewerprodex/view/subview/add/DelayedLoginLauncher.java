/*
 * Runnable that, when run, hides the loading dialog, clears the owner activity's connecting flag
 * and opens the account-edit screen with the trimmed UID text under "ipc_connect_info".
 */
package com.welrolio.myipcviewerprodex.view.subview.add;

import android.content.Intent;
import android.os.Bundle;

class DelayedLoginLauncher implements Runnable {
   final IPCameraQrCallback owner;

   DelayedLoginLauncher(IPCameraQrCallback callback) {
      this.owner = callback;
   }

   @Override
   public void run() {
      IPCameraQrCallback callback = this.owner;
      callback.activity.hideLoading(0);
      Intent intent = new Intent(callback.activity, IPCamera_Add_ModifyAccount.class);
      Bundle bundle = new Bundle();
      bundle.putString("ipc_connect_info", callback.activity.uidEdit.getText().toString().trim());
      intent.putExtras(bundle);
      callback.activity.connecting = false;
      callback.activity.startActivity(intent);
   }
}
