/*
 * Base for touch detectors; create always returns a DefaultTouchDetector and fills the
 * package-visible listener field that the subclass sends scrolls and flings to.
 */
package com.welrolio.myipcviewerprodex.extend;

import android.content.Context;
import android.view.MotionEvent;

public abstract class TouchGestureDetector {

	GestureListener listener;

	public abstract boolean onTouchEvent(MotionEvent event);

	public static TouchGestureDetector create(Context context,
			GestureListener listener) {
		TouchGestureDetector detector = new DefaultTouchDetector(
				context);
		detector.listener = listener;
		return detector;
	}
}
