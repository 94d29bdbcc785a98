package com.welrolio.myipcviewerprodex.view.subview;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ModifyAccountKeyListener
  implements DialogInterface.OnKeyListener
{
  final ModifyAccountActivity activity;
  
  ModifyAccountKeyListener(ModifyAccountActivity paramModifyAccountActivity)
  {
    this.activity = paramModifyAccountActivity;
  }
  
  @Override
  public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    return false;
  }
}
