/*
 * Password entry with a strength indicator: it wraps a PasswordInputVisible, a notice text and a
 * strength row made of an icon and a label. PasswordStrengthWatcher is registered on the inner
 * EditText. On every change it reads these package-visible fields and decides which one is shown,
 * the notice or the strength row. editText exposes the inner field so callers can read the
 * password.
 */
package com.welrolio.myipcviewerprodex.userwidget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;

public class PasswordStrengthView extends RelativeLayout{
	
	private PasswordInputVisible passwordInput;
	public EditText editText;
	TextView noticeText;
	RelativeLayout strengthLayout;
	ImageView strengthIcon;
	TextView strengthText;

	/**
	 * Created during field initialization, before initView binds the views; the watcher only
	 * stores this reference, so it reads nothing yet.
	 */
	private TextWatcher textWatcher = new PasswordStrengthWatcher(this);
	
	public PasswordStrengthView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView(context);
	}
	public PasswordStrengthView(Context context) {
		super(context);
		initView(context);
	}
	public PasswordStrengthView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initView(context);
	}
	
	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.password_strength_edittext, this, true);
		
		passwordInput = (PasswordInputVisible) findViewById(R.id.et_ipc_pwd_str);
		// The same EditText object as the inner input's, so text and listeners attached through it
		// apply to that field.
		editText = passwordInput.editText;
		noticeText = (TextView) findViewById(R.id.tv_pwd_notice);
		strengthLayout = (RelativeLayout) findViewById(R.id.rl_pwd_strength);
		strengthIcon = (ImageView) findViewById(R.id.iv_pwd_strength);
		strengthText = (TextView) findViewById(R.id.tv_pwd_strength);
				
		onInitialized();
		
		// Registered only after every view is bound, because the watcher reads noticeText and the
		// strength views on the first change.
		editText.addTextChangedListener(textWatcher);
	}
	
	private void onInitialized() {
	}

	/**
	 * Replaces the notice with a string resource; the watcher shows this notice while the password
	 * is under 6 characters.
	 */
	public void setPasswordInfo(int infoId){
		noticeText.setText(infoId);
	}
	
}
