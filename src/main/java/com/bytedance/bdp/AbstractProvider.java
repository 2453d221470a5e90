package com.bytedance.bdp;

import androidx.annotation.NonNull;

import java.util.UUID;

public abstract class AbstractProvider implements com.bytedance.bdp.appbase.base.BaseContext {

    /**
     * The generated UUID is discarded.
     */
    public AbstractProvider() {
        UUID.randomUUID().toString();
    }

    @NonNull
    public abstract AppRuntimeBase createComponent();
}
