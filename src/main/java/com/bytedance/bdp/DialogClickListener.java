/*
 * Closes the wrapped action dialog on any click, then invokes the dialog's callback when one is
 * set.
 */
package com.bytedance.bdp;

import android.view.View;

class DialogClickListener implements View.OnClickListener {
    final ActionDialog dialog;

    DialogClickListener(ActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        if (this.dialog.callback != null) {
            this.dialog.callback.onAction();
        }
    }
}
