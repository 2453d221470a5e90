/*
 * One success and one failure callback. The bitmap and message are marked non-null, while the
 * throwable may be null.
 */
package com.bytedance.bdp.serviceapi.defaults.ui.listener;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Told whether an image request loaded: the bitmap, or the failure's code, message and cause.
 */
public interface ImageLoadListener {
    void onSuccess(@NonNull Bitmap bitmap);

    void onFailure(int code, @NonNull String message, @Nullable Throwable throwable);
}
