/*
 * Loaders call the final onLoaded or onFailed, which forward to the subclass's onSuccess or
 * onFailure; dispatch and dispatchFailure do nothing when the callback is null.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Told what a more-games load brought: the data, or the failure's code (1 bad data, 2 no answer)
 * and message. The loaders answer through onLoaded/onFailed (or the null-safe dispatch helpers).
 */
public abstract class LoadCallback<T> {

    public abstract void onSuccess(@NonNull T result);

    /**
     * Empty by default, so a subclass that overrides only onSuccess ignores failures.
     */
    public void onFailure(int code, String message) {
    }

    public final void onLoaded(@NonNull T result) {
        onSuccess(result);
    }

    public final void onFailed(int code, String message) {
        onFailure(code, message);
    }

    /** Answers the callback, when there is one. */
    public static <T> void dispatch(@Nullable LoadCallback<T> callback, @NonNull T result) {
        if (callback != null) {
            callback.onLoaded(result);
        }
    }

    public static void dispatchFailure(@Nullable LoadCallback<?> callback, int code, String message) {
        if (callback != null) {
            callback.onFailed(code, message);
        }
    }
}
