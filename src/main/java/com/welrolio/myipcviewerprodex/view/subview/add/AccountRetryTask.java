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
        owner.camera.showResult(0);

        Intent intent = new Intent(owner.camera, IPCamera_Add_ModifyAccount.class);
        Bundle bundle = new Bundle();
        bundle.putString("ipc_connect_info", owner.camera.connectInfoEdit.getText().toString().trim());
        intent.putExtras(bundle);
        owner.camera.isAccountError = false;
        owner.camera.startActivity(intent);
    }
}
