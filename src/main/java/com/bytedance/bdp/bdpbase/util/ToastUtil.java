/*
 * Thin wrappers over Toast. The makeText overloads only build a toast, which the caller must show.
 * show builds and shows one inside a task handed to ThreadUtils2.runOnUiThread.
 */
package com.bytedance.bdp.bdpbase.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.bytedance.bdp.ThreadUtils2;

/**
 * System toasts of the runtime.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    @NonNull
    public static Toast makeText(@NonNull Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    @NonNull
    public static Toast makeText(@NonNull Context context, @StringRes int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    /** Shows the text from any thread. */
    public static void show(@NonNull Context context, CharSequence text, int duration) {
        // The lambda holds the context and text until the task runs, and the toast is created
        // inside the task, not on the calling thread.
        ThreadUtils2.runOnUiThread(() -> Toast.makeText(context, text, duration).show());
    }
}
