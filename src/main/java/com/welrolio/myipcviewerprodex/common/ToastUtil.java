/*
 * Shows Android toasts one at a time, gated by a shared volatile busy flag. Each show method does
 * nothing if the context is null, the resource id is not positive or the text is empty, or the
 * flag is already set. Otherwise it sets the flag, starts a thread whose reset task clears it
 * after 2 or 3.5 seconds, and stores the new toast in currentToast. The warning and tip variants
 * restyle the default toast view with a padded white TextView on a warning background. cancelToast
 * clears the flag at once and cancels the stored toast.
 */
package com.welrolio.myipcviewerprodex.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.util.DensityUtil;

public class ToastUtil {
	
	/**
	 * Set by a show method before it displays anything, and cleared later by a reset thread or by
	 * cancelToast. It is volatile so a write made on the reset thread is seen by the thread that
	 * calls show.
	 */
	static volatile boolean toastBusy = false;
	
	/**
	 * The last toast created by a show method; cancelToast cancels it and sets this to null.
	 */
	static Toast currentToast;
	
	public static void cancelToast(){
		toastBusy = false;
		if(currentToast != null){
			currentToast.cancel();
			currentToast = null;
		}
	}
	
	public static void showToastResId (Context context, int resId) {
		if(context != null && !toastBusy && resId > 0) {
			toastBusy = true;
			// ShortToastReset blocks further toasts for 2 s, even though this toast is created
			// with LENGTH_LONG.
			new Thread(new ShortToastReset()).start();
			
			currentToast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
			currentToast.show();
		}
	}

	/**
	 * Shows a toast with the text of the given resource.
	 * A long toast if the 3rd parameter (longOrShort) is true, otherwise a short toast.
	 * 
	 * @param context The context of current activity.
	 * @param resId The resource ID of the text.
	 * @param longOrShort True for a long toast, false for a short one.
	 */
	public static void showToastResIdTimed (Context context, int resId, boolean longOrShort) {
		if(context != null && !toastBusy && resId > 0) {
			toastBusy = true;
			// true selects the 3.5 s reset and LENGTH_LONG; false selects the 2 s reset and
			// LENGTH_SHORT.
			new Thread(new TimedToastReset(longOrShort)).start();
			
			currentToast = Toast.makeText(context, resId, longOrShort ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
			currentToast.show();
		}
	}
	
	/**
	 * Shows a toast relative to an anchor view (positioned from the top left).
	 * 
	 * @param context The context of current activity.
	 * @param anchorView The anchor view the toast is aligned with.
	 * @param resId The resource Id of text to display.
	 */
	public static void showWarningAtView (Context context, View anchorView, int resId) {
		if(context != null && !toastBusy && resId > 0) {
			toastBusy = true;
			new Thread(new LongToastReset()).start();

			// Made with empty text so the default toast layout can be reused as a container for
			// the custom TextView.
			currentToast = Toast.makeText(context, "", Toast.LENGTH_LONG);
			
			// The default toast view is treated as a LinearLayout so its background and
			// orientation can be changed and the TextView appended.
			LinearLayout layout = (LinearLayout) currentToast.getView();

			LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			viewLayoutParams.gravity = Gravity.CENTER;
			
			TextView textView = new TextView(context);
			textView.setLayoutParams(viewLayoutParams);
			
			// Padding of 5 dp vertically and 20 dp horizontally, converted to pixels for the
			// screen density.
			int verticalPadding = DensityUtil.dpToPx(context, 5);
			int horizontalPadding = DensityUtil.dpToPx(context, 20);
			textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
			
			textView.setTextColor(context.getResources().getColor(R.color.white));
			layout.setBackgroundResource(R.drawable.bg_warning);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.addView(textView);
			textView.setText(resId);

			int[] values = new int[2];
			// Only the y coordinate, values[1], enters the position; the horizontal offset comes
			// from the anchor's width alone.
			anchorView.getLocationOnScreen(values);
			int location = values[1];
			int parentWidth = anchorView.getWidth();
			int parentHeight = anchorView.getHeight();

			// Measuring without constraints gives the toast's natural size before it has been laid
			// out, which the offsets below need.
			layout.measure(MeasureSpec.UNSPECIFIED,
					MeasureSpec.UNSPECIFIED);
			int toastHeight = layout.getMeasuredHeight();
			int toastWidth = layout.getMeasuredWidth();

			// Example: an anchor 400 px wide and 100 px tall with its top at y 300, and a toast
			// 200 by 60. Then centerX is 200 − 100 = 100 and centerY is 300 + 100 − 60 = 340, so
			// the toast's bottom lines up with the anchor's bottom.
			int centerX = (parentWidth / 2) - (toastWidth / 2);
			int centerY = location + parentHeight - toastHeight;

			// Math.abs turns a negative offset into a positive one. For example, a 400 px toast
			// over a 200 px anchor gives centerX 100 − 200 = −100, placed at 100.
			currentToast.setGravity(Gravity.TOP | Gravity.LEFT, Math.abs(centerX), centerY);
			currentToast.show();
		}
	}
	
	public static void showToastText (Context context, String text) {
		// TextUtils.isEmpty rejects both null and "" text.
		if(context != null && !toastBusy && !TextUtils.isEmpty(text)) {
			toastBusy = true;
			new Thread(new ShortToastReset()).start();
			
			currentToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
			currentToast.show();
		}
	}
	
	
	public static void showWarningToast (Context context, int resId) {
		if(context != null && !toastBusy && resId > 0) {
			toastBusy = true;
			new Thread(new LongToastReset()).start();

			currentToast = Toast.makeText(context, "", Toast.LENGTH_LONG);
			// Centered on screen with no x or y offset.
			currentToast.setGravity(Gravity.CENTER, 0, 0);
			LinearLayout layout = (LinearLayout) currentToast.getView();
			
			LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			viewLayoutParams.gravity = Gravity.CENTER;
			
			TextView textView = new TextView(context);
			textView.setLayoutParams(viewLayoutParams);
			
			int verticalPadding = DensityUtil.dpToPx(context, 5);
			int horizontalPadding = DensityUtil.dpToPx(context, 20);
			textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
			textView.setText(resId);
			textView.setTextColor(context.getResources().getColor(R.color.white));
			layout.setBackgroundResource(R.drawable.bg_warning);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.addView(textView);
			
			if(currentToast != null) {
				currentToast.show();
			}
		}
	}

	
	public static void showTipToast (Context context, String errorResult) {
		if(context != null && !toastBusy && !TextUtils.isEmpty(errorResult)) {
			toastBusy = true;
			new Thread(new LongToastReset()).start();
			
			// Written under the tag "Zendevo_Tip", and only while AppState.isAppReady is set.
			LogUtil.logDebug("Tip", errorResult);
			
			currentToast = Toast.makeText(context, "", Toast.LENGTH_LONG);
			currentToast.setGravity(Gravity.CENTER, 0, 0);
			LinearLayout layout = (LinearLayout) currentToast.getView();
			
			LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			viewLayoutParams.gravity = Gravity.CENTER;
			
			TextView textView = new TextView(context);
			textView.setLayoutParams(viewLayoutParams);
			
			int verticalPadding = DensityUtil.dpToPx(context, 5);
			int horizontalPadding = DensityUtil.dpToPx(context, 20);
			textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
			textView.setTextColor(context.getResources().getColor(R.color.white));
			layout.setBackgroundResource(R.drawable.bg_warning);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.addView(textView);
			textView.setText(errorResult);
			
			currentToast.show();
		}
	}
	
}
