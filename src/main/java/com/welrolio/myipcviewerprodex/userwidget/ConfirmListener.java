/*
 * Callback that ConnectDialog runs when its confirm text is tapped, before it dismisses.
 */
package com.welrolio.myipcviewerprodex.userwidget;

public interface ConfirmListener {
	void onConfirm();
}
