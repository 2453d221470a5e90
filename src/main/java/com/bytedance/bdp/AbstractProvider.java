/*
 * Abstract base for providers whose subclasses must build and return their AppRuntimeBase.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import java.util.UUID;

public abstract class AbstractProvider extends ApiContext {

    public AbstractProvider() {
        UUID.randomUUID().toString();
    }

    @NonNull
    public abstract AppRuntimeBase createComponent();
}
