package com.welrolio.myipcviewerprodex.extend;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class DefaultTouchDetector extends TouchGestureDetector {

	private boolean dragging;

	float lastX;

	float lastY;

	final float minFlingVelocity;

	final float touchSlop;

	private VelocityTracker velocityTracker;

	public DefaultTouchDetector(Context paramContext) {
		ViewConfiguration localViewConfiguration = ViewConfiguration
				.get(paramContext);
		this.minFlingVelocity = localViewConfiguration
				.getScaledMinimumFlingVelocity();
		this.touchSlop = localViewConfiguration.getScaledTouchSlop();
	}

	float getEventX(MotionEvent paramMotionEvent) {
		return paramMotionEvent.getX();
	}

	float getEventY(MotionEvent paramMotionEvent) {
		return paramMotionEvent.getY();
	}

	@Override
	public boolean onTouchEvent(MotionEvent paramMotionEvent) {
		switch (paramMotionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			this.velocityTracker = VelocityTracker.obtain();
			this.velocityTracker.addMovement(paramMotionEvent);
			this.lastX = getEventX(paramMotionEvent);
			this.lastY = getEventY(paramMotionEvent);
			this.dragging = false;
			break;
		}
		case MotionEvent.ACTION_UP: {
			if (dragging && velocityTracker != null) {
				lastX = getEventX(paramMotionEvent);
				lastY = getEventY(paramMotionEvent);
				velocityTracker.addMovement(paramMotionEvent);
				velocityTracker.computeCurrentVelocity(1000);
				float f1 = velocityTracker.getXVelocity();
				float f2 = velocityTracker.getYVelocity();
				if (Math.max(Math.abs(f1), Math.abs(f2)) >= this.minFlingVelocity)
					this.listener.onFling(this.lastX, this.lastY, -f1, -f2);
			}
			if (this.velocityTracker != null) {
				this.velocityTracker.recycle();
				this.velocityTracker = null;
			}
			break;
		}
		case MotionEvent.ACTION_CANCEL: {
			if (this.velocityTracker != null) {
				this.velocityTracker.recycle();
				this.velocityTracker = null;
			}
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			float f3 = getEventX(paramMotionEvent);
			float f4 = getEventY(paramMotionEvent);
			float f5 = f3 - this.lastX;
			float f6 = f4 - this.lastY;
			if (!this.dragging)
				this.dragging = (Math.sqrt(f6 * f6 + f5 * f5) >= this.touchSlop);
			if (this.dragging) {
				this.listener.onScroll(f5, f6);
				this.lastX = f3;
				this.lastY = f4;
				if (this.velocityTracker != null)
					this.velocityTracker.addMovement(paramMotionEvent);
			}
			break;
		}
		}
		return true;
	}
}
