/*
 * Reloads the camera list from the database on a worker thread. It first logs out every camera in
 * AppState.cameraList, then clears that shared list and refills it with the query result. It sends
 * 1802 to the handler on success or 1803 when the query returns null.
 */
package com.welrolio.myipcviewerprodex.task;

import android.content.Context;
import android.os.Handler;

import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

/**
 * 摄像头列表加载耗时操作 该类操作不能在UI线程运行
 */
public class LoadCamerasTask implements Runnable {

    // 主线程UI消息处理器
    private Handler handler = null;
    // Context对象
    private Context context = null;

    public LoadCamerasTask(Context context, Handler handler) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        // 先注销所有摄像头，再重新加载列表
        CommonUtils.logoutAll();
        loadCameras();
    }

    // 加载摄像头列表
    private void loadCameras() {
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        // 从数据库里加载摄像头列表
        CameraInfo cameras[] = databaseHelper.queryCameras("");

        // The list is cleared even when the query then fails, so after 1803 the shared list is
        // left empty.
        if (AppState.cameraList != null) {
            // 清空动态变量列表中的记录
            AppState.cameraList.clear();
        }

        if (cameras != null) {
            // 成功
            for (CameraInfo camera : cameras) {
                AppState.cameraList.add(camera);
            }
            // 发送消息通知主线程
            handler.sendEmptyMessage(1802);
        } else {
            // 失败
            // 发送消息通知主线程
            handler.sendEmptyMessage(1803);
        }
    }
}
