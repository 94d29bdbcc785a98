/*
 * Declares a pair of start and stop callbacks taking no arguments.
 */
package com.welrolio.myipcviewerprodex.extend;

public abstract interface StateListener {

	public abstract void onStart();

	public abstract void onStop();
}
