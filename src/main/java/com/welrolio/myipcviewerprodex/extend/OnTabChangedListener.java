/*
 * Notified with the checked radio button's id after a tab switch.
 */
package com.welrolio.myipcviewerprodex.extend;

public abstract interface OnTabChangedListener {

	public abstract void onTabChanged(int checkedId);
}
