/*
 * Shows one toast at a time on the main thread. showToast and show both go through ToastBuilder,
 * whose show cancels the toast in current and stores the new one there; hide cancels and clears
 * it. current is only touched inside runnables posted to MAIN, so every read and write happens on
 * the main thread, in post order.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The runtime's toasts: one shows at a time, for the given milliseconds (short up to two
 * seconds, long above), a newer one replacing it. The icon (success, loading, a path) is the
 * app's wish; a system toast shows the text alone.
 */
public final class ToastHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    @Nullable
    private static Toast current;

    private ToastHelper() {
    }

    public static void showToast(@NonNull Context context, @Nullable String text, long durationMs, @Nullable String icon) {
        ToastBuilder.make(context, text, durationMs, icon).show();
    }

    public static void show(@NonNull Context context, @Nullable String text, long durationMs, @Nullable String icon) {
        showToast(context, text, durationMs, icon);
    }

    /**
     * Posted rather than run at once, so a hide called right after a show runs after that show's
     * toast is made, and cancels it.
     */
    public static void hide() {
        MAIN.post(() -> {
            if (current != null) {
                current.cancel();
                current = null;
            }
        });
    }

    public static final class ToastBuilder {
        private final Context context;
        private final String text;
        private final long durationMs;

        private ToastBuilder(Context context, String text, long durationMs) {
            // The application context is kept when there is one, so the toast does not hold an
            // activity.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.text = text == null ? "" : text;
            this.durationMs = durationMs;
        }

        public static ToastBuilder make(@NonNull Context context, @Nullable String text, long durationMs, @Nullable String icon) {
            return new ToastBuilder(context, text, durationMs);
        }

        public void show() {
            // Empty or null text returns before anything is posted, so the toast already showing
            // stays.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            MAIN.post(() -> {
                if (current != null) {
                    current.cancel();
                }
                // Over 2000 ms is long, and 2000 exactly or less is short: 2500 gives LENGTH_LONG
                // and 1500 gives LENGTH_SHORT.
                current = Toast.makeText(context, text, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                current.show();
            });
        }
    }
}
