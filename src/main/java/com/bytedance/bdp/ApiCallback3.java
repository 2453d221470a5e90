/*
 * Two optional listener methods with empty defaults, so an implementer overrides only the outcome
 * it needs and ignored calls do nothing.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

/**
 * Told how a JS API service call went: the result of creating its task, or its failure. A caller
 * listens to the outcome it cares about.
 */
public interface ApiCallback3 {
    /** type 0: created, 1: creation failed, other: an error. */
    default void onCreateResult(int type, @Nullable String error) {
    }

    default void onFailure(int code, @Nullable String data) {
    }
}
