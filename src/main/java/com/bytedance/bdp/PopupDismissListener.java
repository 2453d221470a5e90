/*
 * Click listener that first dismisses its popup and then notifies that the popup was dismissed.
 */
package com.bytedance.bdp;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
  final PopupController popup;

  PopupDismissListener(PopupController popupController) {
    this.popup = popupController;
  }

  @Override
  public void onClick(View view) {
    this.popup.dismiss();
    this.popup.notifyDismissed();
  }
}
