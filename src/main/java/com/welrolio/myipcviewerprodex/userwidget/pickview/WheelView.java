package com.welrolio.myipcviewerprodex.userwidget.pickview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择控件, 上下拖动选择一项
 */
public class WheelView extends View {

	// 可见的项数
	private static final int VISIBLE_ITEMS = 5;

	private NumericWheelAdapter adapter;
	private String label = "";
	private boolean cyclic = false;
	private int currentItem = 0;
	private List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();

	private Paint paint;
	private int itemHeight;
	private float lastTouchY;
	private float scrollOffset;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
		itemHeight = (int) (paint.getTextSize() * 2);
	}

	public void setAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * 设置当前项, 超出范围时循环滚轮取模, 否则忽略; 改变时通知监听器
	 */
	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			index = (index % count + count) % count;
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) paint.measureText("0000" + label) + getPaddingLeft() + getPaddingRight();
		int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2 + scrollOffset;
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = (index % count + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			String text = adapter.getItem(index);
			if (i == 0) {
				text += label;
				paint.setAlpha(255);
			} else {
				paint.setAlpha(100);
			}
			canvas.drawText(text, centerX, centerY + i * itemHeight, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			getParent().requestDisallowInterceptTouchEvent(true);
			lastTouchY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			scrollOffset += event.getY() - lastTouchY;
			lastTouchY = event.getY();
			// 向下拖动一项的高度显示上一项
			int steps = (int) (scrollOffset / itemHeight);
			if (steps != 0) {
				int old = currentItem;
				setCurrentItem(currentItem - steps);
				scrollOffset = (currentItem == old) ? 0 : scrollOffset - steps * itemHeight;
			}
			invalidate();
			break;
		default:
			scrollOffset = 0;
			invalidate();
			break;
		}
		return true;
	}
}
