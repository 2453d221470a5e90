/*
 * Static entry point for shortcut dialogs. create builds a ShortcutDialog without showing it, and
 * show creates and displays it in one call. A null callback is allowed, and the dialog then closes
 * without notifying anyone.
 */
package com.bytedance.bdp.appbase.service.shortcut.dialog;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Makes shortcut dialogs and tells their callback which way they were left.
 */
public final class DialogActionListener {
    /**
     * No instances: every method is static.
     */
    private DialogActionListener() {
    }

    public interface DialogCallback {
        /** The left button. */
        void onConfirm();

        /** The right button. */
        void onAlternate();

        /** Closed without a button (back key or a tap outside). */
        void cancel();
    }

    @NonNull
    public static Dialog create(@NonNull DialogConfig config, @Nullable DialogCallback callback) {
        return new ShortcutDialog(config, callback);
    }

    /** Must run on the main thread. */
    @NonNull
    public static Dialog show(@NonNull DialogConfig config, @Nullable DialogCallback callback) {
        Dialog dialog = create(config, callback);
        dialog.show();
        return dialog;
    }
}
