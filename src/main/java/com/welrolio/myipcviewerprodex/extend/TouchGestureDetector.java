package com.welrolio.myipcviewerprodex.extend;

import android.content.Context;
import android.view.MotionEvent;

public abstract class TouchGestureDetector {

	GestureListener listener;

	public abstract boolean onTouchEvent(MotionEvent paramMotionEvent);

	public static TouchGestureDetector create(Context paramContext,
			GestureListener paramGestureListener) {
		TouchGestureDetector localTouchGestureDetector = new DefaultTouchDetector(
				paramContext);
		localTouchGestureDetector.listener = paramGestureListener;
		return localTouchGestureDetector;
	}
}
