/*
 * Wraps one FileStore, set at construction and never replaced.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

/**
 * The runtime's files, over their store.
 */
public class FileManager {
    @NonNull
    private final FileStore store;

    public FileManager(@NonNull FileStore store) {
        this.store = store;
    }
}
