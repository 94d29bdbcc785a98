/*
 * Grades the password of a PasswordStrengthView on each text change and updates that view's notice
 * and strength views. Only onTextChanged acts: it reads the current text from the owner's
 * EditText. It then tests the text with lookahead regexes over three character classes: digits,
 * ASCII letters and a fixed set of symbols that includes space.
 */
package com.welrolio.myipcviewerprodex.userwidget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.welrolio.myipcviewer.R;

class PasswordStrengthWatcher implements TextWatcher{
	final PasswordStrengthView owner;
	PasswordStrengthWatcher(PasswordStrengthView owner){
		this.owner = owner;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String content = owner.editText.getText().toString();
		
		if (content.length() >= 6) {
			
			// Each (?![^X]+$) requires at least one character of class X, and each (?=[^X]+$)
			// forbids class X. This test needs a digit, a letter and a symbol, so 'abc12!' rates
			// good.
			if(content.matches("(?![^0-9]+$)(?![^a-zA-Z]+$)(?![^~!@#%^*()_+{}:\"|<>?`\\-;'\\\\,./$&= \\[\\]]+$).+")){
				owner.noticeText.setVisibility(View.INVISIBLE);
				owner.strengthLayout.setVisibility(View.VISIBLE);
				owner.strengthIcon.setBackgroundResource(R.drawable.pwd_strength_good);
				owner.strengthText.setText(owner.getResources().getString(R.string.register_password_strength_good));
			}else if (content.matches("(?![^0-9]+$)(?![^a-zA-Z]+$)(?=[^~!@#%^*()_+{}:\"|<>?`\\-;'\\\\,./$&= \\[\\]]+$).+")) {
				//长度六位以上英文和数字
				owner.noticeText.setVisibility(View.INVISIBLE);
				// Reached for digits plus letters with no symbol, for example 'abc123', which
				// rates fair.
				owner.strengthLayout.setVisibility(View.VISIBLE);
				owner.strengthIcon.setBackgroundResource(R.drawable.pwd_strength_fair);
				owner.strengthText.setText(owner.getResources().getString(R.string.register_password_strength_fair));
			}else if((content.matches("(?![^0-9]+$)(?=[^a-zA-Z]+$)(?![^~!@#%^*()_+{}:\"|<>?`\\-;'\\\\,./$&= \\[\\]]+$).+"))
					||(content.matches("(?=[^0-9]+$)(?![^a-zA-Z]+$)(?![^~!@#%^*()_+{}:\"|<>?`\\-;'\\\\,./$&= \\[\\]]+$).+"))){
				//长度六位以上，数字加符号或英文加符号
				owner.noticeText.setVisibility(View.INVISIBLE);
				// Digits with symbols and no letters, or letters with symbols and no digits, for
				// example '1234!!', also rate fair.
				owner.strengthLayout.setVisibility(View.VISIBLE);
				owner.strengthIcon.setBackgroundResource(R.drawable.pwd_strength_fair);
				owner.strengthText.setText(owner.getResources().getString(R.string.register_password_strength_fair));
			
			} else if ((content.matches("(?=[0-9]+$)(?=[^a-zA-Z]+$)(?=[^~!@#%^*()_+{}:\"|<>?`\\-;'\\\\,./$&= \\[\\]]+$).+"))
					|| (content.matches("(?=[^0-9]+$)(?=[a-zA-Z]+$)(?=[^~!@#%^*()_+{}:\"|<>?`\\-;'\\\\,./$&= \\[\\]]+$).+"))
					|| (content.matches("(?=[^0-9]+$)(?=[^a-zA-Z]+$)(?=[~!@#%^*()_+{}:\"|<>?`\\-;'\\\\,./$&= \\[\\]]+$).+"))){
				//长度超过6位为单一某几位数或字母或符号
				owner.noticeText.setVisibility(View.INVISIBLE);
				// Text drawn from a single class, such as '123456' or 'abcdef', rates weak. Text
				// of 6 or more characters that fits none of these shapes, such as '123ééé',
				// matches no branch, and the views keep their previous state.
				owner.strengthLayout.setVisibility(View.VISIBLE);
				owner.strengthIcon.setBackgroundResource(R.drawable.pwd_strength_weak);
				owner.strengthText.setText(owner.getResources().getString(R.string.register_password_strength_weak));
			
			}
			
		} else {
			// Under 6 characters, including empty text, the notice returns and the strength row is
			// hidden.
			owner.noticeText.setVisibility(View.VISIBLE);
			owner.strengthLayout.setVisibility(View.INVISIBLE);
		}
		
	}
}
