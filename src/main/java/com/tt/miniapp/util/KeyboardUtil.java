/*
 * Hides the soft keyboard through the InputMethodManager using a view's window token. The activity
 * form prefers the focused view and falls back to the decor view.
 */
package com.tt.miniapp.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

/**
 * Hides the soft keyboard, from a view that has it or from the activity's focused view.
 */
public final class KeyboardUtil {
    private KeyboardUtil() {
    }

    public static void hideSoftKeyboard(@Nullable View view, @Nullable Context context) {
        // Both are needed: the view gives the window token and the context gives the system
        // service.
        if (view == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftKeyboard(@Nullable Activity activity) {
        if (activity != null) {
            View focused = activity.getCurrentFocus();
            // With nothing focused the decor view's token still names the window, so the keyboard
            // can be hidden.
            hideSoftKeyboard(focused != null ? focused : activity.getWindow().getDecorView(), activity);
        }
    }

    public static void hideSoftInput(@Nullable Activity activity) {
        hideSoftKeyboard(activity);
    }
}
