package com.welrolio.myipcviewerprodex.shadows;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

// Stand-in for the host: a Robolectric shadow that gives text toasts the view that Android gives them for apps that
// target an SDK before 30, as this app does (ToastUtil lays its toasts out in Toast.getView()). Robolectric's own
// toast has none.
@Implements(Toast.class)
public class ShadowTextToast extends ShadowToast
{
	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration)
	{
		Toast toast = ShadowToast.makeText(context, text, duration);
		LinearLayout layout = new LinearLayout(context);
		TextView message = new TextView(context);
		message.setText(text);
		layout.addView(message);
		toast.setView(layout);
		return toast;
	}

	@Implementation
	protected static Toast makeText(Context context, int resId, int duration)
	{
		return makeText(context, context.getResources().getText(resId), duration);
	}
}
