/*
 * Callback that ConnectDialog runs when its cancel icon is tapped, before it dismisses.
 */
package com.welrolio.myipcviewerprodex.userwidget;

/**
 * 取消对话框接口
 */
public interface CancelListener {
	void onCancel();
}
