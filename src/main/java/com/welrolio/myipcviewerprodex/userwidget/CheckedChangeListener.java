/*
 * Callback that ToggleButtonView invokes after a release changes its checked state, passing the
 * view.
 */
package com.welrolio.myipcviewerprodex.userwidget;

import android.view.View;

public interface CheckedChangeListener {
	public void onCheckedChanged(View v, boolean isChecked);
}
