/*
 * Static helpers that dialogs and pickers use for layout. They give the screen width in pixels,
 * hide the keyboard through KeyboardUtil, and set a window's soft-input mode before a dialog with
 * text inputs appears.
 */
package com.tt.miniapp.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Screen and keyboard facts the runtime's dialogs and pickers lay themselves out by.
 */
public final class UIUtils {
    private UIUtils() {
    }

    public static int getScreenWidth(@NonNull Context context) {
        // Taken from the current display metrics, so the value follows the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideSoftInput(@Nullable View view, @NonNull Context context) {
        KeyboardUtil.hideSoftKeyboard(view, context);
    }

    /** Before a dialog with inputs shows: the window resizes for the keyboard, which starts hidden. */
    public static void prepare(@Nullable Activity activity) {
        // A null activity is skipped and nothing changes.
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }
}
