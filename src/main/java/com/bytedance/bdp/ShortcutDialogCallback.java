/*
 * Maps three shortcut dialog actions onto a ShortcutDialogListener. Confirm opens shortcut
 * settings for the activity and reports item 1, alternate forwards to the listener's onConfirm,
 * and cancel reports item 2. A null listener is tolerated.
 */
package com.bytedance.bdp;

import android.app.Activity;

final class ShortcutDialogCallback implements com.bytedance.bdp.appbase.service.shortcut.dialog.DialogActionListener.DialogCallback {
    final Activity activity;
    final ShortcutDialogFactory.ShortcutDialogListener callback;

    ShortcutDialogCallback(Activity activity, ShortcutDialogFactory.ShortcutDialogListener listener) {
        this.activity = activity;
        callback = listener;
    }

    @Override
    public void onConfirm() {
        // Settings open even when no listener was given.
        ShortcutSettings.open(activity);
        if (callback != null) {
            callback.onItemSelected(1);
        }
    }

    @Override
    public void onAlternate() {
        if (callback != null) {
            callback.onConfirm();
        }
    }

    @Override
    public void cancel() {
        if (callback != null) {
            callback.onItemSelected(2);
        }
    }
}
