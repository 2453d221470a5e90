/*
 * Forwards every click of the view it is set on to the dialog's onRightButtonClick, without regard
 * to which view was clicked.
 */
package com.bytedance.bdp;

import android.view.View;

/**
 * The right button of a title bar dialog.
 */
class RightButtonClickListener implements View.OnClickListener {
    final TitleBarDialog<?> dialog;

    RightButtonClickListener(TitleBarDialog<?> dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onRightButtonClick();
    }
}
