package com.welrolio.myipcviewerprodex.extend;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 视频外框：双指缩放视频，放大后单指拖动查看
 */
public class LiveVideoFrame extends FrameLayout implements GestureListener {

	private static final float MAX_SCALE = 4.0f;	// 最大放大倍数
	private static final float MIN_SCALE = 0.5f;	// 最小缩小倍数，松手后恢复原大小

	private boolean allowScaleOperate = false;
	private TouchGestureDetector touchDetector;
	private TouchMode mode = TouchMode.NONE;
	private float lastDistance;
	// 视频的原始位置
	private Rect bounds;

	public LiveVideoFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchDetector = TouchGestureDetector.create(context, this);
	}

	public void setAllowScaleOperate(boolean allowScaleOperate) {
		this.allowScaleOperate = allowScaleOperate;
		if (!allowScaleOperate) {
			mode = TouchMode.NONE;
			requestLayout();
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (getChildCount() > 0) {
			View video = getChildAt(0);
			bounds = new Rect(video.getLeft(), video.getTop(), video.getRight(), video.getBottom());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!allowScaleOperate || getChildCount() == 0 || bounds == null) {
			return false;
		}
		View video = getChildAt(0);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mode = TouchMode.DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastDistance = distance(event);
			mode = TouchMode.ZOOM;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == TouchMode.ZOOM && event.getPointerCount() >= 2) {
				float d = distance(event);
				if (lastDistance > 0) {
					zoom(video, d / lastDistance);
				}
				lastDistance = d;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// 缩放结束后不再拖动，直到重新按下
			mode = TouchMode.NONE;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (video.getWidth() < bounds.width()) {
				// 比原始小时，动画恢复到原始大小
				new Thread(new ViewTranslator(video, bounds)).start();
			}
			break;
		}
		if (mode == TouchMode.DRAG) {
			touchDetector.onTouchEvent(event);
		}
		if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			mode = TouchMode.NONE;
		}
		return true;
	}

	private float distance(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	// 以视频中心为准缩放
	private void zoom(View video, float factor) {
		float width = video.getWidth() * factor;
		width = Math.max(bounds.width() * MIN_SCALE, Math.min(bounds.width() * MAX_SCALE, width));
		float height = width * bounds.height() / bounds.width();
		int centerX = (video.getLeft() + video.getRight()) / 2;
		int centerY = (video.getTop() + video.getBottom()) / 2;
		int left = (int) (centerX - width / 2);
		int top = (int) (centerY - height / 2);
		layoutInside(video, left, top, (int) width, (int) height);
	}

	// 放大时视频须盖住外框，缩小时居中
	private void layoutInside(View video, int left, int top, int width, int height) {
		if (width >= bounds.width()) {
			left = Math.max(bounds.right - width, Math.min(bounds.left, left));
			top = Math.max(bounds.bottom - height, Math.min(bounds.top, top));
		} else {
			left = bounds.centerX() - width / 2;
			top = bounds.centerY() - height / 2;
		}
		video.layout(left, top, left + width, top + height);
	}

	@Override
	public void onScroll(float dx, float dy) {
		View video = getChildAt(0);
		if (video.getWidth() > bounds.width()) {
			layoutInside(video, video.getLeft() + (int) dx, video.getTop() + (int) dy, video.getWidth(), video.getHeight());
		}
	}

	@Override
	public void onFling(float x, float y, float velocityX, float velocityY) {
	}
}
