/*
 * AppInfoMetaLoader calls onSuccess even when some apps got no meta, and onFailure only for an
 * empty batch.
 */
package com.tt.miniapp.launchcache.meta;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Told the metas of a batch (one result per app, in the batch's order), or why the batch failed.
 */
public interface AppInfoMetaCallback {
    void onSuccess(@NonNull List<? extends AppInfoMetaResult> results);

    void onFailure(@NonNull String message);
}
