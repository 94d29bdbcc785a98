/*
 * Callback that ProgressWebView invokes when back is pressed with no page history left.
 */
package com.welrolio.myipcviewerprodex.userwidget;

public interface BackBlockedListener {
	void onBackBlocked();
}
