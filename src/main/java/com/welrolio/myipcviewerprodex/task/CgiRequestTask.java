/*
 * Builds a CGI command from the shared cloud configuration plus the given command and arguments.
 * It sends the command raw over the device handle on a worker thread and posts the SDK return code
 * to the handler with arg1 210. No message is sent when AppState.cloudConfig is null or the built
 * command is empty, so the UI gets no reply in those cases.
 */
package com.welrolio.myipcviewerprodex.task;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.StrData;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.device.CgiCommands;

/**
 * CGI命令请求耗时操作
 */
public class CgiRequestTask implements Runnable {
    // 句柄
    private int handle;
    // 主线程UI消息处理器
    private Handler handler = null;
    // CGI命令
    private String command = "";
    // CGI命令参数
    private String args = "";

    public CgiRequestTask(int handle, Handler handler, String command, String args) {
        this.handle = handle;
        this.handler = handler;
        this.command = command;
        this.args = args;
    }

    @Override
    public void run() {
        sendCgiRequest();
    }

    /**
     * 发送CGI命令
     */
    private void sendCgiRequest() {
        String cmd = null;
        if (null != AppState.cloudConfig) {
            // 生成CGI命令
            cmd = CgiCommands.setCloudConfig(AppState.cloudConfig, command, args);
        } else {
            return;
        }

        if (!TextUtils.isEmpty(cmd)) {
            // strData and valuelen are output holders for the raw reply, but only the return code
            // is used afterwards.
            StrData strData = new StrData();
            Integer valuelen = new Integer(-1);
            // 发送CGI命令
            int result = FosSdkJNI.CallCGIRaw(handle, cmd, strData, valuelen, 1500);
            // The SDK return code goes out unchanged as msg.what.
            sendResult(result, 210);
        }
    }

    // UI主线程更新
    private void sendResult(int what, int type) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = type;
        handler.sendMessage(msg);
    }
}
