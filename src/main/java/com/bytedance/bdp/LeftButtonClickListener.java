/*
 * A click listener that passes any click it receives to the dialog's onLeftButtonClick.
 */
package com.bytedance.bdp;

import android.view.View;

/**
 * The left button of a title bar dialog.
 */
class LeftButtonClickListener implements View.OnClickListener {
    final TitleBarDialog<?> dialog;

    LeftButtonClickListener(TitleBarDialog<?> dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onLeftButtonClick();
    }
}
