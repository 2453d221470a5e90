/*
 * Dismisses the dialog on any item click, then, if a marker was given, casts it to
 * ListDialogCallback and passes the clicked index to onItemClick.
 */
package com.bytedance.bdp;

import android.content.DialogInterface;

final class ClickDismissListener implements DialogInterface.OnClickListener {
  final ExtraMarker target;

  ClickDismissListener(ExtraMarker marker) {
    this.target = marker;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    ExtraMarker marker = this.target;
    if (marker != null) {
      ((ListDialogCallback) marker).task.callback.onItemClick(which);
    }

  }
}
