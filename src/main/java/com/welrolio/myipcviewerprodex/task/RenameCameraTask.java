/*
 * Renames a camera, identified by MAC, on a worker thread by writing the new name into the
 * tab_camera table. Only when that update succeeds does it also rename the matching entry in the
 * shared AppState.cameraList and send 1701. A failed update leaves memory untouched and sends
 * 1702.
 */
package com.welrolio.myipcviewerprodex.task;

import android.content.Context;
import android.os.Handler;

import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

import java.util.ArrayList;

/**
 * 重命名摄像头耗时操作 该类操作不能在UI线程运行
 */
public class RenameCameraTask implements Runnable {

	// mac地址
	private String mac = "";
	// 摄像头名字
	private String name = "";
	// 主线程UI消息处理器
	private Handler handler = null;
	// Context对象
	private Context context = null;

	public RenameCameraTask(Context context, String mac, String name,
			Handler handler) {
		this.mac = mac;
		this.name = name;
		this.handler = handler;
		this.context = context;
	}

	@Override
	public void run() {
		updateCameraName();
	}

	// SQL字符串中的单引号转义
	private static String escapeSql(String value) {
		// Doubling each single quote keeps the value inside its quoted SQL literal; for example
		// it's becomes it''s. A null value stays null.
		return value == null ? null : value.replace("'", "''");
	}

	// 更新摄像头名字
	private void updateCameraName() {
		DatabaseHelper databaseHelper = new DatabaseHelper(context);
		StringBuilder sb = new StringBuilder();
		sb.append("update ").append("tab_camera").append(" set ")
				.append("name").append("=").append("\'").append(escapeSql(name))
				.append("\'");
		sb.append(" where ").append("mac").append("=").append("\'").append(escapeSql(mac))
				.append("\'");
		boolean result = databaseHelper.execSqlCommand(sb.toString());
		if (result) {
			ArrayList<CameraInfo> list = AppState.cameraList;
			for (CameraInfo camera : list) {
				// Only the first entry whose MAC string is exactly equal is renamed, and the loop
				// stops there. If no entry matches, the database change still counts as success.
				if (camera.getMac().equals(mac)) {
					camera.setName(name);
					break;
				}
			}
			// 修改成功
			handler.sendEmptyMessage(1701);
		} else {
			// 修改失败
			handler.sendEmptyMessage(1702);
		}
	}
}
