/*
 * Adapter between the host image loader and an ImageLoadRequest: each result is forwarded to the
 * listener field of the request stored at construction.
 */
package com.bytedance.bdp;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.serviceapi.defaults.ui.listener.ImageLoadListener;

import host.depend.api.ImageLoadRequest;

/**
 * Hands the host image loader's result back to the listener of the request it came from.
 */
class DialogCallbackListener implements ImageLoadListener {
    final ImageLoadRequest callback;

    DialogCallbackListener(EssentialHostDepend essentialHostDepend, ImageLoadRequest apiCallBackWrapper) {
        this.callback = apiCallBackWrapper;
    }

    @Override
    public void onSuccess(@NonNull Bitmap bitmap) {
        // The listener is read when the result arrives, not at construction; if it is null, the
        // result is dropped.
        if (callback.listener != null) {
            callback.listener.onSuccess(bitmap);
        }
    }

    @Override
    public void onFailure(int code, @NonNull String message, @Nullable Throwable throwable) {
        if (callback.listener != null) {
            callback.listener.onFailure(code, message, throwable);
        }
    }
}
