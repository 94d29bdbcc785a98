package com.welrolio.myipcviewerprodex.userwidget;

import android.app.Dialog;

public class BaseDialog extends Dialog{

	protected BaseDialog() {
		super(null);
	}
}
