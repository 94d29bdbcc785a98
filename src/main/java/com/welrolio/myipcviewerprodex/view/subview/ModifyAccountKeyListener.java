/*
 * Key listener for ModifyAccountActivity dialogs that handles no key: it returns false for every
 * key, Back included, so the dialog applies its default handling.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ModifyAccountKeyListener
  implements DialogInterface.OnKeyListener
{
  final ModifyAccountActivity activity;
  
  ModifyAccountKeyListener(ModifyAccountActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    return false;
  }
}
