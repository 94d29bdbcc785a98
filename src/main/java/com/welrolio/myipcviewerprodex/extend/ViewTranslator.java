/*
 * Grows a view step by step toward a bounding rectangle when run on its own thread. Each step
 * moves the left and right edges out by 8 and the top and bottom by a proportional amount, clamps
 * every edge to the bounds, and sends message 0 to TranslatorHandler, which applies the layout.
 * The loop stops once the right edge reaches bounds.right.
 */
package com.welrolio.myipcviewerprodex.extend;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

public class ViewTranslator implements Runnable {

	View view;
	
	int left;
	int top;
	int right;
	int bottom;
	//每次左上角移动的距离
	private float stepX;
	private float stepY;
	//斜率
	private float slope;
	//View的边界
	private Rect bounds;
	
	private Handler handler = new TranslatorHandler(this);

	public ViewTranslator(View aView, Rect aBounds) {
		this.view = aView;
		bounds = aBounds;
		
		left = aView.getLeft();
		top = aView.getTop();
		right = aView.getRight();
		bottom = aView.getBottom();
		
		// The slope is height over width, so the vertical step keeps the view's proportions; for
		// example, a 400x300 view gives 0.75, and stepY becomes 6.
		slope = (float)(bottom - top) / (right - left);
		
		stepX = 8;
		stepY = stepX * slope;
	}

	@Override
	public void run() {
		while (right < bounds.right) {
			// The edges are ints, so each compound assignment truncates the float result; a
			// fractional stepY moves by its whole part only.
			left -= stepX;
			top -= stepY;
			
			right += stepX;
			bottom += stepY;
			
			left = Math.max(left, bounds.left);
			top = Math.max(top, bounds.top);
			right = Math.min(right, bounds.right);
			bottom = Math.min(bottom, bounds.bottom);
			
			handler.sendEmptyMessage(0);
			
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
