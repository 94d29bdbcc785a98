/*
 * While attached to a dialog, this listener consumes Back so the dialog stays open and shows the
 * message of activity.progressDialog as a toast; other keys pass through to default handling.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.welrolio.myipcviewerprodex.common.ToastUtil;

class ModifyAccountBackKeyListener
  implements DialogInterface.OnKeyListener
{
  final ModifyAccountActivity activity;
  
  ModifyAccountBackKeyListener(ModifyAccountActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      // activity.progressDialog must be non-null whenever Back reaches this listener.
      ToastUtil.showToastText(this.activity, this.activity.progressDialog.getMessage());
      return true;
    }
    return false;
  }
}
