/*
 * Adapts Android dialog cancellation to a DialogHost by forwarding every onCancel to the host's
 * onDialogCancelled method.
 */
package com.bytedance.bdp;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final DialogHost host;

    DialogCancelListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.host.onDialogCancelled();
    }
}
