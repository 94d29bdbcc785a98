/*
 * Starts or stops recording on one camera's handle on a worker thread and reports the SDK result
 * to a handler. The start flag chooses between the MP4 start call, tagged arg1 17, and the stop
 * call, tagged arg1 18. The return code travels as msg.what.
 */
package com.welrolio.myipcviewerprodex.task;

import android.os.Handler;
import android.os.Message;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.RecordType;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

/**
 * 录像耗时操作
 */
public class RecordTask implements Runnable {

    // 开关
    // true开始录像 false 停止录像
    private boolean start = false;
    // 文件名字
    private String fileName = "";
    // 摄像头信息
    private CameraInfo camera = null;
    // 主线程UI消息处理器
    private Handler handler = null;

    public RecordTask(CameraInfo camera, boolean start, String fileName, Handler handler) {
        this.camera = camera;
        this.start = start;
        this.fileName = fileName;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Locking on the class object makes every RecordTask run one at a time, so a start and a
        // stop submitted together cannot overlap inside the SDK.
        synchronized (RecordTask.class) {
            // 开始录像
            recordVideo();
        }
    }

    // 开始停止录像
    private void recordVideo() {
        int result;
        Message msg = Message.obtain();

        // 开始录像
        if (start) {
            // The .mp4 extension is added here, so callers pass fileName without it; for example
            // "clip" is recorded as "clip.mp4".
            result = FosSdkJNI.StartRecord(camera.getHandle(), RecordType.FOSCNTYPE_MP4, fileName + ".mp4");
            msg.arg1 = 17;
        }
        // 停止录像
        else {
            result = FosSdkJNI.StopRecord(camera.getHandle());
            msg.arg1 = 18;
        }
        msg.what = result;

        // 切换至主线程更新显示
        sendResult(msg);
    }

    // UI主线程更新
    private void sendResult(Message msg) {
        // With no handler the result is dropped and the obtained Message is never sent.
        if (handler != null && msg != null) {
            handler.sendMessage(msg);
        }
    }
}
