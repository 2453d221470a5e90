/*
 * Turns the result into text with toString. A null result or an empty string ends with onComplete,
 * any other text goes to onSuccess, and errors reach onFailure unchanged.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Hands the answer of a rank request (RankServiceTask) to the API's callback: a body is the
 * success, an empty body ends the request without data, a failure is passed on.
 */
class RankDataCallback extends Callback2.NoSuccessCallback<Object> {
    private final RankService service;
    private final ResultCallback4 callback;

    RankDataCallback(RankService service, ResultCallback4 callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResult(@Nullable Object result) {
        // Example: a result whose toString is "" completes without data, exactly as null does.
        String body = result == null ? null : result.toString();
        if (TextUtils.isEmpty(body)) {
            callback.onComplete();
        } else {
            callback.onSuccess(body);
        }
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        callback.onFailure(throwable);
    }
}
