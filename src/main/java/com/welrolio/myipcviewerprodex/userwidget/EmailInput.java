/*
 * Compound email field that inflates an EditText and an icon into this RelativeLayout and swaps
 * the field's background when it gains or loses focus. Only the two-argument constructor, the one
 * XML inflation uses, runs initView and binds editText and icon.
 */
package com.welrolio.myipcviewerprodex.userwidget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welrolio.myipcviewer.R;

public class EmailInput extends RelativeLayout implements View.OnFocusChangeListener{

	public EmailInput(Context context) {
		super(context);
	}
	
	public EmailInput(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public EmailInput(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public EditText editText = null;
	ImageView icon = null;
	final int inputPadding = 40;
	
	/**
	 * Converts dp to pixels, rounding to the nearest pixel: 40 dp at density 2.0 gives 80.5,
	 * truncated to 80 px; at density 1.5 it gives 60 px.
	 */
	int dpToPx(float dp) {
	    float density = getResources().getDisplayMetrics().density;
	    return (int) (dp * density + 0.5f);
	}
	
	void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.emailinput, this, true);
		
		editText = (EditText) findViewById(R.id.et_email);
		icon = (ImageView) findViewById(R.id.imgv_email);
		editText.setHintTextColor(Color.WHITE);
		editText.setOnFocusChangeListener(this);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			editText.setBackgroundResource(R.drawable.bg_input_login_press);
			icon.setImageResource(R.drawable.icon_email);
		} else {
			editText.setBackgroundResource(R.drawable.bg_input_login);
			icon.setImageResource(R.drawable.icon_email);
		}
		
		// Set after the background swap, because a new background can replace the padding.
		editText.setPadding(dpToPx(inputPadding), 0, 0, 0);
	}
}
