/*
 * Password field with an eye button that switches between masked and plain text. The inflated
 * layout supplies the EditText, the eye icon and its clickable container. Each tap flips the input
 * type, swaps the icon and reserves right padding equal to the container width plus 5 px. onLayout
 * applies the current paddings again after every layout pass.
 */
package com.welrolio.myipcviewerprodex.userwidget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrolio.myipcviewer.R;

public class PasswordInputVisible extends FrameLayout implements View.OnClickListener {

	public PasswordInputVisible(Context context) {
		super(context);
		initView(context);
	}

	public PasswordInputVisible(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PasswordInputVisible(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public EditText editText = null;
	/**
	 * Raw pixels; starts at 100 and is replaced by the container width plus 5 on the first tap.
	 */
	private int rightPadding = 100;
	private int leftPadding = 24;
	private ImageView eyeIcon = null;
	LinearLayout eyeContainer;
	/**
	 * True means the next tap switches to plain text; this class never sets the starting input
	 * type itself.
	 */
	boolean passwordVisible = true;

	void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.passwordinput_visible, this, true);

		editText = (EditText) findViewById(R.id.et);
		eyeIcon = (ImageView) findViewById(R.id.imgv);

		eyeContainer = (LinearLayout) findViewById(R.id.ll_imgv);
		eyeContainer.setOnClickListener(this);

		editText.setPadding(leftPadding, 0, rightPadding, 0);
		editText.setTypeface(Typeface.DEFAULT);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ll_imgv) {
			// Read when the user taps, after the container has been laid out; a 60 px container
			// gives 65 px of right padding.
			rightPadding = eyeContainer.getWidth() + 5;
			if (passwordVisible) {
				// TYPE_CLASS_TEXT alone shows the characters; the other branch adds the password
				// variation to mask them again.
				editText.setInputType(InputType.TYPE_CLASS_TEXT);
				eyeIcon.setImageResource(R.drawable.icon_password_show);
				editText.setPadding(leftPadding, 0, rightPadding, 0);
				passwordVisible = false;
			} else {
				editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				eyeIcon.setImageResource(R.drawable.icon_password_hidden);
				editText.setPadding(leftPadding, 0, rightPadding, 0);
				passwordVisible = true;
			}
			// Changing the input type can move the cursor, so it is placed back at the end of the
			// text.
			editText.setSelection(editText.getText().length());
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		this.editText.setPadding(leftPadding, 0, rightPadding, 0);
	}
}
