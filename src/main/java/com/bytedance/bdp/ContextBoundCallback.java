/*
 * Contract for a service that reports whether its context is ready and accepts an Android Context.
 */
package com.bytedance.bdp;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ContextBoundCallback extends BaseServiceMarker {
    boolean isContextReady();

    void onContextBound(@NotNull Context context);
}
