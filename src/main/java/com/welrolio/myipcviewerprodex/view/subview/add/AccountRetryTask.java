/*
 * Runs after the one-second delay that CameraMessageHandler.onLoginUserOrPwdError posts for a
 * wrong non-empty password: it clears the result display and opens IPCamera_Add_ModifyAccount,
 * passing the trimmed connection text under "ipc_connect_info".
 */
package com.welrolio.myipcviewerprodex.view.subview.add;

import android.content.Intent;
import android.os.Bundle;

/**
 * 账号密码错误后跳转到修改账号页面
 */
class AccountRetryTask implements Runnable {
    final CameraMessageHandler owner;

    AccountRetryTask(CameraMessageHandler cameraMessageHandler) {
        this.owner = cameraMessageHandler;
    }

    @Override
    public void run() {
        owner.activity.showResult(0);

        Intent intent = new Intent(owner.activity, IPCamera_Add_ModifyAccount.class);
        Bundle bundle = new Bundle();
        bundle.putString("ipc_connect_info", owner.activity.connectInfoEdit.getText().toString().trim());
        intent.putExtras(bundle);
        // The account-error flag is cleared just before the new screen starts, as in the
        // empty-password branch of onLoginUserOrPwdError.
        owner.activity.isAccountError = false;
        owner.activity.startActivity(intent);
    }
}
