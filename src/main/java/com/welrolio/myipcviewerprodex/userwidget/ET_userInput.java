/*
 * EditText that pins its padding at 12 px on the left and zero elsewhere, and takes its hint color
 * and input background from resources. The padding is applied when it is constructed and again
 * after each layout pass.
 */
package com.welrolio.myipcviewerprodex.userwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.welrolio.myipcviewer.R;

/**
 * EditText with a fixed left padding, the hint color and the input background applied.
 */
public class ET_userInput extends EditText {

	public ET_userInput(Context context) {
		super(context);
		initView();
	}

	public ET_userInput(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ET_userInput(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Raw pixels, not dp, so the visible gap is smaller on denser screens.
	 */
	final int leftPadding = 12;

	private void initView() {
		this.setPadding(leftPadding, 0, 0, 0);
		this.setHintTextColor(this.getResources().getColor(
				R.color.text_hint_color));
		this.setBackgroundResource(R.drawable.a_sel_text_input);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		 // setBackgroundResource can replace the padding with the drawable's own, so it is set
		 // again here.
		 this.setPadding(leftPadding, 0, 0, 0);
	}
}
