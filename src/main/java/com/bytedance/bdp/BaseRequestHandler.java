/*
 * Base for ResultListener2 handlers that keeps a tag and an ExtraParams callback set by the owner;
 * onEvent does nothing unless a subclass overrides it.
 */
package com.bytedance.bdp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseRequestHandler implements ResultListener2 {
    private String tag;
    private ExtraParams callback;

    @Override
    public void onEvent(@NonNull String eventName, @Nullable Bundle eventData) {
    }

    public void setCallback(ExtraParams callback) {
        this.callback = callback;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The field has no default, so call setTag before reading it.
     */
    @NonNull
    public String getTag() {
        return tag;
    }

    @Nullable
    public ExtraParams getCallback() {
        return callback;
    }
}
