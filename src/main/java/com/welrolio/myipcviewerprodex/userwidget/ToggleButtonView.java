/*
 * Switch drawn from bitmaps: a background that follows the checked state and a thumb that tracks
 * the finger while pressed. Touch events set pressed and touchX, and onDraw places the thumb from
 * them. On release, the side of the midpoint decides the new state; a change reloads the
 * background and notifies the listener. setChecked must run before the view is measured or drawn,
 * because only it loads the background bitmap.
 */
package com.welrolio.myipcviewerprodex.userwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welrolio.myipcviewer.R;

public class ToggleButtonView extends View {
	
	private Bitmap backgroundBitmap;
	private Bitmap thumbBitmap;
	private boolean checked = false;

	/**
	 * The last x seen on DOWN or MOVE; ACTION_UP uses this value, not the UP event's own
	 * coordinate.
	 */
	private int touchX;
	
	private CheckedChangeListener listener;

	private boolean pressed = false;

	public ToggleButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_circle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Stops parents such as scrolling containers from intercepting the drag.
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(backgroundBitmap, 0, 0, null);

		// Example: background 100 px wide, thumb 40 px; a finger at 70 gives x 50, while a finger
		// at 95 gives 75, clamped to 60.
		int x = 0;
		if (pressed) {
			x = touchX - thumbBitmap.getWidth() / 2;
			if (x < 0) {
				x = 0;
			} else if (x > backgroundBitmap.getWidth() - thumbBitmap.getWidth()) {
				x = backgroundBitmap.getWidth() - thumbBitmap.getWidth();
			}
		}else{
			// When not pressed, the thumb sits at the left edge if unchecked and at the right edge
			// if checked.
			if(checked)
				x = backgroundBitmap.getWidth() - thumbBitmap.getWidth();
		}
		canvas.drawBitmap(thumbBitmap, x, 0, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Size comes from the background bitmap alone; the parent's measure specs are overridden.
		this.setMeasuredDimension(backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean wasChecked = checked;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressed = true;
			touchX = (int)event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			touchX = (int)event.getX();
			break;
		case MotionEvent.ACTION_UP:
			pressed = false;
			
			// With a 100 px background, a release past 50 checks, and 50 or less unchecks.
			if(touchX > backgroundBitmap.getWidth() / 2){
				checked = true;
			}else{
				checked = false;
			}
			
			if (wasChecked != checked) {
				setChecked(checked);
				// listener must be set before a release changes the state.
				listener.onCheckedChanged(this, checked);
			}
			
			break;
		default:
			break;
		}
		invalidate();
		// Returning true keeps the gesture's later events coming to this view.
		return true;
	}

	/**
	 * Decodes a new background bitmap on every call and does not notify the listener.
	 */
	public void setChecked(boolean newState) {
		if (newState) {
			backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_on_bg);
		} else {
			backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_off_bg);
		}
		
		checked = newState;
	}
	
	public void setOnCheckedChangeListener(CheckedChangeListener listener) {
		this.listener = listener;
	}

}
