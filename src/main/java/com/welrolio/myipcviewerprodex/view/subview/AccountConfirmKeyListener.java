/*
 * Dialog key listener for the account-confirm screen that returns false for every key, so no key
 * event is consumed and the dialog's default key handling applies.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.content.DialogInterface;
import android.view.KeyEvent;

class AccountConfirmKeyListener
    implements android.content.DialogInterface.OnKeyListener
{

    final MyCameraAccountConfirmActivity activity;

    AccountConfirmKeyListener(MyCameraAccountConfirmActivity activity)
    {
        this.activity = activity;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        return false;
    }
}
