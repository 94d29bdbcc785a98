/*
 * Bare Dialog subclass whose protected constructor limits creation to subclasses and this package.
 */
package com.welrolio.myipcviewerprodex.userwidget;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog{

	protected BaseDialog(Context context) {
		super(context);
	}
}
