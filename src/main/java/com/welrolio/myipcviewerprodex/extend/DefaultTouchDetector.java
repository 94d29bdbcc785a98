/*
 * Turns a stream of touch events into scroll and fling callbacks on the listener that
 * TouchGestureDetector.create sets. A gesture becomes a drag once the finger moves at least the
 * system touch slop from the down point. Each later move reports the step since the last reported
 * point. On release, a tracked velocity at or above the system minimum fling velocity is reported
 * as a fling. The velocity tracker lives from ACTION_DOWN until up or cancel.
 */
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

	public DefaultTouchDetector(Context context) {
		ViewConfiguration configuration = ViewConfiguration
				.get(context);
		this.minFlingVelocity = configuration
				.getScaledMinimumFlingVelocity();
		this.touchSlop = configuration.getScaledTouchSlop();
	}

	/**
	 * Coordinate hooks; this class reads the event's first-pointer position.
	 */
	float getEventX(MotionEvent event) {
		return event.getX();
	}

	float getEventY(MotionEvent event) {
		return event.getY();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// getAction keeps the pointer-index bits, so extra-finger down and up actions match no
		// case and are ignored.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			this.velocityTracker = VelocityTracker.obtain();
			this.velocityTracker.addMovement(event);
			this.lastX = getEventX(event);
			this.lastY = getEventY(event);
			this.dragging = false;
			break;
		}
		case MotionEvent.ACTION_UP: {
			if (dragging && velocityTracker != null) {
				lastX = getEventX(event);
				lastY = getEventY(event);
				velocityTracker.addMovement(event);
				// 1000 yields pixels per second, the same unit as the scaled minimum fling
				// velocity.
				velocityTracker.computeCurrentVelocity(1000);
				float velocityX = velocityTracker.getXVelocity();
				float velocityY = velocityTracker.getYVelocity();
				// The faster axis decides, e.g. vx -300 and vy 1200 against a minimum of 150
				// flings; both velocities are negated before they reach the listener.
				if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) >= this.minFlingVelocity)
					this.listener.onFling(this.lastX, this.lastY, -velocityX, -velocityY);
			}
			// Recycled on every up, whether or not a drag happened.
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
			float x = getEventX(event);
			float y = getEventY(event);
			float dx = x - this.lastX;
			float dy = y - this.lastY;
			// Slop is measured from the down point because lastX and lastY do not move until
			// dragging starts; with a slop of 16, a move of (10, 12) gives about 15.6 and is not a
			// drag, while (12, 12) gives about 17 and is.
			if (!this.dragging)
				this.dragging = (Math.sqrt(dy * dy + dx * dx) >= this.touchSlop);
			if (this.dragging) {
				this.listener.onScroll(dx, dy);
				this.lastX = x;
				this.lastY = y;
				if (this.velocityTracker != null)
					this.velocityTracker.addMovement(event);
			}
			break;
		}
		}
		// Every event is reported as consumed.
		return true;
	}
}
