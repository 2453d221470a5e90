/*
 * Relays the end of the feedback screen's load to the main thread. A result and an error take the
 * same path: a FAQActivityCallbackTask built from this object, which reads its callback and
 * activity fields.
 */
package com.tt.miniapp.feedback.entrance;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.Callback2;
import com.bytedance.bdp.ThreadUtils2;

/**
 * Hands what the feedback screen loaded to its callback on the main thread, the loading dialog
 * closed first; a failure hands what there is too.
 */
class FAQActivityNoSuccessCallback extends Callback2.NoSuccessCallback<Object> {
    final Callback2<Object> callback;
    final FAQActivity activity;

    FAQActivityNoSuccessCallback(Callback2<Object> callback, FAQActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onResult(@Nullable Object result) {
        // The loaded value is not passed on here, so the task can work only from the two fields.
        ThreadUtils2.runOnUiThread(new FAQActivityCallbackTask(this), true);
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        ThreadUtils2.runOnUiThread(new FAQActivityCallbackTask(this), true);
    }
}
