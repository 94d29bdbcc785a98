/*
 * A dialog key listener that returns false for every key, so the dialog's own default key
 * handling, back included, still runs.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NoopDialogKeyListener implements DialogInterface.OnKeyListener {

  NoopDialogKeyListener(ModifyCameraPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return false;
  }

  final ModifyCameraPasswordFragment fragment;
}
