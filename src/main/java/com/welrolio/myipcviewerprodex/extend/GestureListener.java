/*
 * Receives drag steps as pixel deltas, plus flings, from a TouchGestureDetector.
 */
package com.welrolio.myipcviewerprodex.extend;

public abstract interface GestureListener {

	public abstract void onScroll(float dx, float dy);

	public abstract void onFling(float x, float y,
			float velocityX, float velocityY);
}
