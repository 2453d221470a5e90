/*
 * Click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package com.bytedance.bdp;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    final AppDialog dialog;

    DismissOnClickListener(AppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
