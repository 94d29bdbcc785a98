package com.welrolio.myipcviewerprodex.view.subview;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.welrolio.myipcviewerprodex.common.ToastUtil;

class ModifyAccountBackKeyListener
  implements DialogInterface.OnKeyListener
{
  final ModifyAccountActivity activity;
  
  ModifyAccountBackKeyListener(ModifyAccountActivity paramModifyAccountActivity)
  {
    this.activity = paramModifyAccountActivity;
  }
  
  @Override
  public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    if (paramInt == 4)
    {
      ToastUtil.showToastText(this.activity, this.activity.progressDialog.getMessage());
      return true;
    }
    return false;
  }
}
