/*
 * Password counterpart of EmailInput: a FrameLayout holding an EditText and an icon. The field's
 * background toggles with focus, while the icon is the password image in both states. As with
 * EmailInput, only the two-argument constructor inflates the layout and binds editText and icon.
 */
package com.welrolio.myipcviewerprodex.userwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welrolio.myipcviewer.R;

public class PassWordInput extends FrameLayout implements
		View.OnFocusChangeListener {

	public PassWordInput(Context context) {
		super(context);
	}

	public PassWordInput(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PassWordInput(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public EditText editText = null;
	ImageView icon = null;
	final int inputPadding = 40;

	int dpToPx(float dp) {
		float density = getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.passwordinput, this, true);

		editText = (EditText) findViewById(R.id.et);
		icon = (ImageView) findViewById(R.id.imgv);
		// Sets Typeface.DEFAULT explicitly, overriding any typeface that the layout or the input
		// type applied.
		editText.setTypeface(Typeface.DEFAULT);
		editText.setHintTextColor(Color.WHITE);
		editText.setOnFocusChangeListener(this);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			editText.setBackgroundResource(R.drawable.bg_input_login_press);
			icon.setImageResource(R.drawable.icon_password);
		} else {
			editText.setBackgroundResource(R.drawable.bg_input_login);
			icon.setImageResource(R.drawable.icon_password);
		}

		// Applied again after each background swap, since setting a background can replace the
		// padding; 40 dp is 120 px at density 3.0.
		editText.setPadding(dpToPx(inputPadding), 0, 0, 0);
	}
}
