/*
 * A single abstract method, so Java 8 and Kotlin callers can pass a lambda.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.tt.miniapphost.process.data.CrossProcessDataEntity;

/**
 * Hears the snapshot of the previous app's page ("snapshot": its file path), or null when there
 * is none.
 */
public interface SnapshotListener {
    void onSnapshot(@Nullable CrossProcessDataEntity entity);
}
